package stubs.camera;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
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
 * failed write the capture is cancelled, as when the user backs out of the camera. The host (a
 * run under Robolectric) installs it as the device's camera app, in a package of its own.
 */
public final class CameraStandInActivity extends Activity {

    /** Registers the camera app for ACTION_IMAGE_CAPTURE in Robolectric's package manager. */
    public static void install(Application app) {
        ComponentName camera = new ComponentName("stubs.camera", CameraStandInActivity.class.getName());
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(camera);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(camera, capture);
    }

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
