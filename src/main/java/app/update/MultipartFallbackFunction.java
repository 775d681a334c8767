/*
 * Maps a multipart download failure to a replacement stream. It logs the error as a warning and
 * returns a new direct download Observable for the same context and URL.
 */
package app.update;

import android.content.Context;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

public final class MultipartFallbackFunction<T, R> implements Function {

    public final Context context;
    public final String url;

    public MultipartFallbackFunction(FragmentActivity context, String url) {
        this.context = context;
        this.url = url;
    }

    @Override
    public final Object apply(Object obj) {
        Throwable th = (Throwable) obj;
        Log.w("UpdateManager", "multipart download failed, fallback to direct: " + th.getMessage());

        // Observable.create is lazy, so the direct download starts only when the returned
        // Observable is subscribed.
        Observable<Integer> directSubscription = Observable.create(new DirectDownloadSource(this.context, this.url));
        return directSubscription;
    }
}
