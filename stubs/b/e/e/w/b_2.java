// Stand-in for the Firebase Remote Config activation (b.e.e.w.b_2): the fetched values become the
// active ones when they are newer; its result tells whether they did.
package b.e.e.w;

import b.e.b.b.h.i;

public final class b_2 implements i.SuccessContinuation<Void, Boolean> {
    private final g config;

    public b_2(g config) {
        this.config = config;
    }

    @Override
    public i<Boolean> then(Void unused) {
        b.e.e.w.q.f fetched = b.e.e.w.q.m.a(config.g.e);
        b.e.e.w.q.f active = b.e.e.w.q.m.a(config.h.c);
        if (fetched == null || (active != null && !fetched.fetchTime.after(active.fetchTime))) {
            return b.e.b.b.a.w.a.v(false);
        }
        config.h.c.c(fetched);
        return b.e.b.b.a.w.a.v(true);
    }
}
