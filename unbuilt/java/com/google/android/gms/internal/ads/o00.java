/*
 * Calls B on the given c00 with the stored name and handler, then returns that same c00.
 */
package com.google.android.gms.internal.ads;

public final class o00 implements fw1 {
    public final String a;
    public final ex b;

    public o00(String name, ex handler) {
        this.a = name;
        this.b = handler;
    }

    @Override // com.google.android.gms.internal.ads.fw1
    public final Object apply(Object obj) {
        c00 target = (c00) obj;
        target.B(this.a, this.b);
        return target;
    }
}
