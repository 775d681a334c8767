package app.polling;

import java.util.ArrayList;

import com.belnevel.common.base.BaseViewModel;

public final class TaskIdHelper extends BaseViewModel {

    @Override
    public final void onCleared() {
        super.onCleared();
    }

    public static void addTaskIds(ArrayList<Long> list) {
        TaskPollingManager taskPollingManagerInstance = TaskPollingManager.INSTANCE;
        synchronized (taskPollingManagerInstance) {
            for (Long id : list) {
                if (id != null) {
                    // only positive ids are queued
                    if (!(id.longValue() > 0)) {
                        id = null;
                    }
                    if (id != null) {
                        TaskPollingManager.pendingIds.add(Long.valueOf(id.longValue()));
                    }
                }
            }
        }
        taskPollingManagerInstance.ensurePolling();
    }
}
