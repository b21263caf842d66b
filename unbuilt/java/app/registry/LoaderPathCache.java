/*
 * Holds a map from d5.k_2 keys to t_2 values, an atomic slot for a pending key, and one shared t_2
 * built once at class load from Object classes.
 */
package app.registry;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import k4.k_2;
import k4.t_2;

public final class LoaderPathCache {
    public static final t_2<?, ?, ?> emptyLoader;
    public final q0.b_2<d5.k_2, t_2<?, ?, ?>> loaderCache = new q0.b_2<>();
    public final AtomicReference<d5.k_2> pendingKey = new AtomicReference<>();

    static {
        emptyLoader = new t_2(Object.class, Object.class, Object.class, Collections.singletonList(new k_2(Object.class, Object.class, Object.class, Collections.emptyList(), new ma.d_2(), null)), null);
    }
}
