/*
 * Keeps the last so0 under the instance lock. b stores the given source, or loads one for
 * request.b when it is null, then builds the result from it; e returns that stored value.
 */
package com.google.android.gms.internal.ads;

import javax.annotation.concurrent.GuardedBy;

public final class ll1 implements vl1 {
    @GuardedBy("this")
    public so0 a;

    public final synchronized e22 b(wl1 request, ul1 loader, so0 source) {
        if (source != null) {
            this.a = source;
        } else {
            this.a = (so0) loader.d(request.b).d();
        }
        jn0 component = this.a.a();
        return component.b(component.c());
    }

    @Override // com.google.android.gms.internal.ads.vl1
    public final e22 a(wl1 request, ul1 loader) {
        return b(request, loader, null);
    }

    @Override
    public final synchronized Object e() {
        return this.a;
    }
}
