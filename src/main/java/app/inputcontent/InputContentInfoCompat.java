/*
 * Holds content committed by an input method (content URI, clip description and optional link URI)
 * behind InputContentInfoImpl. On API 25 and above the data lives in a framework InputContentInfo,
 * which also handles permission requests and unwrap. Below that level the values are kept in plain
 * fields, requestPermission does nothing and unwrap returns null.
 */
package app.inputcontent;

import android.content.ClipDescription;
import android.net.Uri;
import android.os.Build;
import android.view.inputmethod.InputContentInfo;

public final class InputContentInfoCompat {

  public final InputContentInfoImpl impl;

  public InputContentInfoCompat(Uri contentUri, ClipDescription description, Uri linkUri) {
    if (Build.VERSION.SDK_INT >= 25) {
      impl = new InputContentInfoApi25(contentUri, description, linkUri);
    } else {
      impl = new InputContentInfoBase(contentUri, description, linkUri);
    }
  }

  /**
   * Wraps an existing API 25 holder without checking the device's API level.
   */
  public InputContentInfoCompat(InputContentInfoApi25 inputContentInfo) {
    this.impl = inputContentInfo;
  }

  public interface InputContentInfoImpl {

    Uri getContentUri();

    ClipDescription getDescription();

    Uri getLinkUri();

    void requestPermission();

    Object unwrap();
  }

  public static final class InputContentInfoApi25 implements InputContentInfoImpl {

    public final InputContentInfo info;

    public InputContentInfoApi25(Uri contentUri, ClipDescription description, Uri linkUri) {
      info = new InputContentInfo(contentUri, description, linkUri);
    }

    /**
     * Takes the framework object typed as Object; anything that is not an InputContentInfo fails
     * with ClassCastException.
     */
    public InputContentInfoApi25(Object inputContentInfo) {
      info = (InputContentInfo) inputContentInfo;
    }

    @Override
    public final Uri getContentUri() {
      return info.getContentUri();
    }

    @Override
    public final ClipDescription getDescription() {
      return info.getDescription();
    }

    @Override
    public final Uri getLinkUri() {
      return info.getLinkUri();
    }

    @Override
    public final void requestPermission() {
      info.requestPermission();
    }

    @Override
    public final Object unwrap() {
      return info;
    }
  }

  public static final class InputContentInfoBase implements InputContentInfoImpl {

    public final Uri contentUri;
    public final ClipDescription description;
    public final Uri linkUri;

    public InputContentInfoBase(Uri contentUri, ClipDescription description, Uri linkUri) {
      this.contentUri = contentUri;
      this.description = description;
      this.linkUri = linkUri;
    }

    @Override
    public final Uri getContentUri() {
      return contentUri;
    }

    @Override
    public final ClipDescription getDescription() {
      return description;
    }

    @Override
    public final Uri getLinkUri() {
      return linkUri;
    }

    @Override
    public final void requestPermission() {
      // No-op
    }

    @Override
    public final Object unwrap() {
      // No framework object exists below API 25, so callers get null here.
      return null;
    }
  }
}
