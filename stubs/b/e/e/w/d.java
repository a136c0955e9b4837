// Stand-in for the Firebase Remote Config step (b.e.e.w.d) that ends a fetch, before activation.
package b.e.e.w;

import b.e.b.b.h.i;

public final class d implements i.SuccessContinuation<Object, Void> {
    public static final d a_4 = new d();

    @Override
    public i<Void> then(Object fetched) {
        return b.e.b.b.a.w.a.v(null);
    }
}
