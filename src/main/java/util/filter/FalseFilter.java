/*
 * Glide Transition whose transition call does nothing and returns false, plus a factory that hands
 * out the one shared instance for every data source.
 */
package util.filter;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.transition.Transition;

/**
 * A filter that always returns false.
 */
public final class FalseFilter<R> implements Transition<R> {
    public static final NoOpFactory noOpFactory = new NoOpFactory<>();

    public static final FalseFilter<?> falseFilter = new FalseFilter<>();

    @Override
    public boolean transition(Object value, Transition.ViewAdapter target) {
        return false;
    }

    public static final class NoOpFactory<R> implements Factory<R> {
        @Override
        public Transition create(DataSource dataFetcher) {
            // The data source is ignored.
            return falseFilter;
        }
    }
}
