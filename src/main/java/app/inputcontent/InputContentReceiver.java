/*
 * Turns content committed by an input method into a ContentInfoCompat and hands it to the view's
 * receive-content handling, and passes window insets to the view's default handling. On API 25 and
 * above, when the read flag is set, it first requests URI permission. It then attaches the
 * framework content info to a copy of the extras.
 */
package app.inputcontent;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;


public final class InputContentReceiver implements InputConnectionCompat.OnCommitContentListener, OnApplyWindowInsetsListener {

  public final View view;

  public InputContentReceiver(View view) {
    this.view = view;
  }

  @Override
  public final boolean onCommitContent(
      InputContentInfoCompat inputContentInfo, int flags, Bundle opts) {
    // Flag 1 asks for a read permission on the content URI
    if (Build.VERSION.SDK_INT >= 25
        && (flags & 1) != 0) {
      try {
        inputContentInfo.requestPermission();
      } catch (Exception e) {
        Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
        // If the permission request fails, the content is refused and nothing is delivered to the
        // view.
        return false;
      }
      InputContentInfo inputContentInfoFmk =
          (InputContentInfo) inputContentInfo.unwrap();
      // The caller's bundle is copied so adding the extra does not change it; a null bundle
      // becomes an empty one.
      if (opts == null) {
        opts = new Bundle();
      } else {
        opts = new Bundle(opts);
      }
      opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfoFmk);
    }
    // The clip holds a single item, the content URI, described by the input method's clip
    // description.
    ClipData clip =
        new ClipData(
            inputContentInfo.getDescription(),
            new ClipData.Item(inputContentInfo.getContentUri()));
    // Source 2: content handed over by the input method
    ContentInfoCompat.Builder builder = new ContentInfoCompat.Builder(clip, 2);
    builder.setLinkUri(inputContentInfo.getLinkUri());
    builder.setExtras(opts);
    ContentInfoCompat payload = builder.build();
    // Reports success only when the view consumed the whole payload, that is, when nothing
    // remains.
    return ViewCompat.performReceiveContent(view, payload) == null;
  }

  @Override
  public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
    // The view's own inset handling.
    return ViewCompat.onApplyWindowInsets(v, insets);
  }
}
