/*
 * Cancellation hook for the direct download. It cancels the in-flight call stored in
 * UpdateDownloader, if there is one, then clears that field and resets downloadState to 0.
 */
package app.update;

import io.reactivex.rxjava3.functions.Cancellable;

import okhttp3.Call;

public final class DirectDownloadCanceller implements Cancellable {
    public DirectDownloadCanceller() {
    }

    @Override
    public final void cancel() {
        Call direcDownloadCall = UpdateDownloader.downloadCall;
        if (direcDownloadCall != null) {
            direcDownloadCall.cancel();
        }
        UpdateDownloader.downloadCall = null;
        UpdateDownloader.downloadState = 0;
    }
}
