/*
 * a() takes a component from the injected gk2, passes it with ga0.a to t72.b, and returns the
 * resulting Set.
 */
package com.google.android.gms.internal.ads;

import java.util.Set;

public final class l11 implements yj2 {
    public final gk2 a;

    public l11(gk2 provider) {
        this.a = provider;
    }

    @Override
    public final Object a() {
        n11 component = (n11) this.a.a();
        fa0 instance = ga0.a;
        jw1.j(instance);
        Set set = t72.b(component, instance);
        jw1.j(set);
        return set;
    }
}
