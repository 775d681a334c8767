package stubs.camera;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stands in for the device's camera app, which can't be had here. It answers
 * MediaStore.ACTION_IMAGE_CAPTURE the way a camera app does: the picture it "takes" is the scene
 * in front of it, the image file that the setting {@code stub.camera.scene} (a system property)
 * names, written to the EXTRA_OUTPUT uri the caller passed. With no scene, no output uri or a
 * failed write the capture is cancelled, as when the user backs out of the camera.
 */
public final class CameraStandInActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri output = getIntent().getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        String scene = System.getProperty("stub.camera.scene");
        int result = RESULT_CANCELED;
        if (output != null && scene != null && new File(scene).isFile()) {
            try (InputStream in = new FileInputStream(scene);
                 OutputStream out = getContentResolver().openOutputStream(output)) {
                if (out != null) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                    result = RESULT_OK;
                }
            } catch (Exception e) {
                Log.e("CameraStandIn", "capture failed: " + e.getMessage(), e);
            }
        }
        setResult(result);
        finish();
    }
}
