/*
 * Builds pools that reuse objects and fall back to a Factory when none is stored. SimplePool wraps
 * a backing pool: acquire takes a stored object or creates a new one, and release resets the
 * object and returns it to the backing pool. Poolable objects have their inPool flag cleared on
 * acquire and set on release.
 */
package app.pool;

import android.util.Log;

import i0.d;
import i0.e_2;

public final class FactoryPools {

  public static final Resetter<Object> NO_OP_RESETTER =
      new Resetter<Object>() {
        @Override
        public final void reset(Object object) {
          // Do nothing.
        }
      };

  /**
   * Pools made here use the no-op resetter, so released objects keep their contents until they are
   * reused.
   */
  public static SimplePool createPool(int size, Factory factory) {
    final e_2 pool = new e_2(size);
    return new SimplePool<Object>(
        pool,
        factory,
        (Resetter<Object>) NO_OP_RESETTER);
  }

  public interface Factory<T> {

    T create();
  }

  public interface Resetter<T> {

    void reset(T object);
  }

  public interface Poolable {

    PoolState.PoolParams getPoolParams();
  }

  public static final class SimplePool<T> implements d<T> {

    public final d<T> pool;
    public final Factory<T> factory;
    public final Resetter<T> resetter;

    public SimplePool(
        e_2 pool, Factory<T> factory, Resetter<T> resetter) {
      this.pool = pool;
      this.factory = factory;
      this.resetter = resetter;
    }

    @Override
    public final T acquire() {
      T result = pool.acquire();
      if (result == null) {
        result = factory.create();
        if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
          Log.v("FactoryPools", "Created new " + result.getClass());
        }
      }
      if (result instanceof Poolable) {
        ((Poolable)result).getPoolParams().inPool = false;
      }
      return result;
    }

    @Override
    public final boolean release(T instance) {
      if (instance instanceof Poolable) {
        ((Poolable)instance).getPoolParams().inPool = true;
      }
      resetter.reset(instance);
      // The result is whatever the backing pool reports, and the reset has already run even when
      // the backing pool refuses the object.
      return pool.release(instance);
    }
  }
}
