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
        for (Long id : list) {
            // only positive ids are queued; addWork takes the manager's lock and starts polling
            if (id != null && id.longValue() > 0) {
                taskPollingManagerInstance.addWork(id.longValue());
            }
        }
    }
}
