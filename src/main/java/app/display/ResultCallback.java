package app.display;

/**
 * MediaCache 结果回调
 */
public interface ResultCallback {

        /**
         * key names the request the result belongs to; callback takes the address to download.
         */
        void onResult(final String key, final kotlin.jvm.functions.Function1<? super String, kotlin.Unit> callback);
}
