// Stand-in for the Firebase Remote Config step (b.e.e.w.f) that ends the storing of the defaults.
package b.e.e.w;

import b.e.b.b.h.i;

public final class f implements i.SuccessContinuation<Object, Void> {
    public static final f a_4 = new f();

    @Override
    public i<Void> then(Object stored) {
        return b.e.b.b.a.w.a.v(null);
    }
}
