/*
 * Models home screen view states as subclasses of one abstract type: Hot reports the result of a
 * hot-section load, and Loading is a single shared instance for the in-progress state.
 */
package com.ralnevan.miuzhenppbcf.home;

/**
 * 首页视图状态模型。
 */
public abstract class HomeState {

    /** 热门区域加载状态。 */
    public static final class Hot extends HomeState {
        public final int page;
        public final boolean isEmpty;
        public final boolean success;

        public Hot(int page, boolean isEmpty, boolean success) {
            this.page = page;
            this.isEmpty = isEmpty;
            this.success = success;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Hot)) {
                return false;
            }
            Hot other = (Hot) o;
            return page == other.page
                    && isEmpty == other.isEmpty
                    && success == other.success;
        }

        @Override
        public int hashCode() {
            // Matches equals by folding all three fields with factor 31, booleans as 1 or 0:
            // Hot(2, false, true) gives (2*31+0)*31+1 = 1923.
            int result = Integer.hashCode(page) * 31;
            result = (result + (isEmpty ? 1 : 0)) * 31;
            return result + (success ? 1 : 0);
        }

        @Override
        public String toString() {
            return "Hot(page=" + page + ", isEmpty=" + isEmpty + ", success=" + success + ")";
        }
    }

    public static final class Loading extends HomeState {
        /**
         * Loading has no fields or equals override, so states are compared by reference to this
         * one instance.
         */
        public static final Loading INSTANCE = new Loading();
    }
}
