package util.filter;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.transition.Transition;

/** Creates filters. */
public interface Factory<R> {
    /**
     * Creates a filter for the given source.
     */
    Transition create(final DataSource fetchData);
}
