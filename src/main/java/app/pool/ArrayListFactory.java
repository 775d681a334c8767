/*
 * Pool factory that returns a new empty ArrayList on each create call.
 */
package app.pool;

import com.bumptech.glide.util.pool.FactoryPools;

import java.util.ArrayList;

public final class ArrayListFactory implements FactoryPools.Factory {

    @Override
    public final Object create() {
        return new ArrayList();
    }
}
