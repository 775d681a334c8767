package app.polling;

import coroutine.context.d;

import f5.c_2;
import f5.e_2;

@e_2(c = "com.ralnevan.miuzhenppbcf.service.TaskPollingManager", f = "TaskPollingViewModel.kt", l = 120, m = "queryTaskStatus")
public final class QueryTaskStatusContinuation extends c_2 {
    public Object result;
    public int label;
    public final TaskPollingManager manager;

    public QueryTaskStatusContinuation(TaskPollingManager manager, d<? super QueryTaskStatusContinuation> continuation) {
        super(continuation);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return TaskPollingManager.pollCustomerWorks(this.manager, null, this);
    }
}
