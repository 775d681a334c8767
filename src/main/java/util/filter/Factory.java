package util.filter;

/** Creates filters. */
public interface Factory<R> {
    /**
     * Creates a filter for the given source.
     */
    Filter create(final q1.a_2 fetchData);
}
