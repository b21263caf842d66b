/*
 * Links a listener to an fe.a_2 and an ae.a_2. a() creates the fe.a_2's he.a_2 on first use, and b
 * stores a ce.a_2 in it before invalidating a non-null listener cast to PageIndicatorView.
 */
package com.rd;

import be.b_2;

public final class a_2 implements b_2.a_2 {

    public final a_3 c;
    public final fe.a_2 a;
    public final ae.a_2 b;

    public interface a_3 {
    }

    public a_2(a_3 listener) {
        this.c = listener;
        this.a = new fe.a_2();
        // This must follow the assignment of a, because a() reads this.a.
        this.b = new ae.a_2(a(), this);
    }

    public final he.a_2 a() {
        fe.a_2 drawer = this.a;
        if (drawer.a == null) {
            drawer.a = new he.a_2();
        }
        return drawer.a;
    }

    public final void b(ce.a_2 value) {
        this.a.b.a = value;
        a_3 listener = this.c;
        if (listener != null) {
            ((PageIndicatorView) listener).invalidate();
        }
    }
}
