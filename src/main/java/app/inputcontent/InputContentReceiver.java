package app.inputcontent;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import com.alipay.sdk.app.H5PayActivity;

import zaldatec.c_2;
import zaldatec.d0_2;
import zaldatec.u0_2;
import zaldatec.u_2;

/**
 * Turns content committed by an input method into a clip payload for the view.
 */
public final class InputContentReceiver implements ContentReceiver, u_2 {

  public final View view;

  public InputContentReceiver(View view) {
    this.view = view;
  }

  @Override
  public final boolean commitContent(
      InputContentInfoCompat inputContentInfo, int flags, Bundle opts) {
    // Flag 1 asks for a read permission on the content URI
    if (Build.VERSION.SDK_INT >= 25
        && (flags & 1) != 0) {
      try {
        inputContentInfo.impl.requestPermission();
      } catch (Exception e) {
        Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
        // Returning false tells the input method the content was not accepted.
        return false;
      }
      InputContentInfo inputContentInfoFmk =
          (InputContentInfo) inputContentInfo.impl.unwrap();
      if (opts == null) {
        opts = new Bundle();
      } else {
        // Copied so the caller's bundle is not changed by the added extra.
        opts = new Bundle(opts);
      }
      opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfoFmk);
    }
    ClipData clip =
        new ClipData(
            inputContentInfo.impl.getDescription(),
            new ClipData.Item(inputContentInfo.impl.getContentUri()));
    // Source 2: content handed over by the input method
    c_2.b_2 builder;
    if (Build.VERSION.SDK_INT >= 31) {
      builder = new c_2.a_2(clip, 2);
    } else {
      builder = new c_2.c_3(clip, 2);
    }
    builder.a(inputContentInfo.impl.getLinkUri());
    builder.setExtras(opts);
    c_2 payload = builder.build();
    return d0_2.j(view, payload) == null;
  }

  @Override
  public final u0_2 a(View v, u0_2 insets) {
    return H5PayActivity.a(view, v, insets);
  }
}
