/*
 * Holds the suspended state of a call to TaskPollingManager.pollCustomerWorks, with result keeping
 * the value it resumes with and label its resume point. invokeSuspend stores that value and sets
 * the sign bit of label, which in the Kotlin continuation pattern marks a resumption. It then
 * re-enters pollCustomerWorks with this object.
 */
package app.polling;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ralnevan.miuzhenppbcf.service.TaskPollingManager", f = "TaskPollingViewModel.kt", l = 120, m = "queryTaskStatus")
public final class QueryTaskStatusContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final TaskPollingManager manager;

    public QueryTaskStatusContinuation(TaskPollingManager manager, Continuation<Object> continuation) {
        super(continuation);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.manager.pollCustomerWorks(null, this);
    }
}
