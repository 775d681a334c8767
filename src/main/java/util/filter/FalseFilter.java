package util.filter;

import q1.a_2;

/**
 * A filter that always returns false.
 */
public final class FalseFilter<R> implements Filter<R> {
    /**
     * Factory that ignores its fetcher and always returns the shared falseFilter instance.
     */
    public static final NoOpFactory noOpFactory = new NoOpFactory<>();

    public static final FalseFilter<?> falseFilter = new FalseFilter<>();

    @Override
    public boolean matches(Object value, Filter.Target target) {
        // Rejects every value, whatever the target.
        return false;
    }

    public static final class NoOpFactory<R> implements Factory<R> {
        @Override
        public Filter create(a_2 dataFetcher) {
            return falseFilter;
        }
    }
}
