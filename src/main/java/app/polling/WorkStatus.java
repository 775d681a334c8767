package app.polling;

import com.belnevel.common.bean.CustomerWorkBean;

import m5.j_2;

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

            return j_2.a(this.work, ((Work) obj).work);
        }

        public final int hashCode() {
            return this.work.hashCode();
        }

        public final String toString() {
            return "WorkStatus(work=" + this.work + ")";
        }
    }
}
