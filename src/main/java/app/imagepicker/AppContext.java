package app.imagepicker;

import android.annotation.SuppressLint;
import android.content.Context;

/**
 * The application context, set once the application starts.
 */
public final class AppContext {
    @SuppressLint("StaticFieldLeak")
    public static Context context;
}
