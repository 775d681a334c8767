package app.display;

/**
 * MediaCache 结果回调
 */
public interface ResultCallback {

        /**
         * key names the request the result belongs to.
         */
        void onResult(final String key, final MediaResult file);
}
