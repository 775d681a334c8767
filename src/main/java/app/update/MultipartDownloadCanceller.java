/*
 * Cancellation hook for the multipart download. It cancels every call in the shared list,
 * force-stops the worker pool and resets downloadState to 0.
 */
package app.update;

import io.reactivex.rxjava3.functions.Cancellable;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;

import okhttp3.Call;

public final class MultipartDownloadCanceller implements Cancellable {

    public final List<Call> activeCalls;
    public final ExecutorService executor;

    public MultipartDownloadCanceller(List<Call> activeCalls, ExecutorService executor) {
        this.activeCalls = activeCalls;
        this.executor = executor;
    }

    @Override
    public final void cancel() {
        List activeCalls = this.activeCalls;
        // PartDownloadTask adds each part's call to this list, so every part request started so
        // far is cancelled.
        Iterator it = activeCalls.iterator();
        while (it.hasNext()) {
            ((Call) it.next()).cancel();
        }

        // shutdownNow interrupts running tasks and drops queued ones, so parts that have not
        // started never send a request.
        this.executor.shutdownNow();
        UpdateDownloader.downloadState = 0;
    }
}
