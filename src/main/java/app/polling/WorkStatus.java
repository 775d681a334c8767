/*
 * Event type posted on the task_ws_event bus. Its Work case carries one CustomerWorkBean received
 * from the socket.
 */
package app.polling;

import com.belnevel.common.bean.CustomerWorkBean;

import kotlin.jvm.internal.Intrinsics;

public abstract class WorkStatus {

    public static final class Work extends WorkStatus {
        public final CustomerWorkBean work;

        public Work(CustomerWorkBean customerWorkBean) {
            this.work = customerWorkBean;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Work)) {
                return false;
            }

            // Two Work events are equal when their beans are equal.
            return Intrinsics.areEqual(this.work, ((Work) obj).work);
        }

        public final int hashCode() {
            // This reads the bean directly, so it needs a non-null one, which onTaskMessage
            // guarantees before constructing Work.
            return this.work.hashCode();
        }

        public final String toString() {
            return "WorkStatus(work=" + this.work + ")";
        }
    }
}
