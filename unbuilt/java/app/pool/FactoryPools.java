/*
 * Wraps a Pool so callers always get an instance. acquire takes one from the pool or, when the
 * pool returns null, creates one with the factory; release runs the resetter before handing the
 * instance back. Instances implementing Poolable get their state's isReleased flag cleared on
 * acquire and set on release. create builds such a wrapper over a SimplePool of the given size
 * with a resetter that does nothing.
 */
package app.pool;

import android.util.Log;

import androidx.annotation.NonNull;

import pools.Pool;
import pools.SimplePool;

public final class FactoryPools {
    public static final Resetter<Object> NOOP_RESETTER =
            new Resetter<Object>() {
                @Override
                public void reset(Object object) {
                }
            };
    public interface Poolable {
        @NonNull
        StateTracker.PoolState getState();
    }

    public interface Resetter<T> {
        void reset(T object);
    }

    public interface Factory<T> {
        T create();
    }
    @NonNull
    public static <T> ResettingPool<T> create(int size, @NonNull Factory<T> factory) {
        // The cast works for any T because the no-op resetter never touches its argument.
        return new ResettingPool<>(new SimplePool<T>(size), factory, (Resetter<T>) NOOP_RESETTER);
    }

    public static final class ResettingPool<T> implements Pool<T> {
        public final Pool<T> pool;
        public final Factory<T> factory;
        public final Resetter<T> resetter;

        public ResettingPool(@NonNull SimplePool<T> pool, @NonNull Factory<T> factory,
                      @NonNull Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        @NonNull
        public T acquire() {
            T result = pool.acquire();
            if (result == null) {
                result = factory.create();
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    Log.v("FactoryPools", "Created new " + result.getClass());
                }
            }
            if (result instanceof Poolable) {
                ((Poolable) result).getState().isReleased = false;
            }
            return result;
        }

        @Override
                public boolean release(@NonNull T instance) {
            if (instance instanceof Poolable) {
                ((Poolable) instance).getState().isReleased = true;
            }
            resetter.reset(instance);
            // Returns whatever the wrapped pool reports; the resetter has already run, whatever
            // the pool's answer.
            return pool.release(instance);
        }
    }
}
