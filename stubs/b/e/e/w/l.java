// Stand-in for the Firebase Remote Config settings (b.e.e.w.l) and their builder (l.b_2).
package b.e.e.w;

public final class l {
    // The minimum fetch interval, in seconds
    public final long a;

    public l(b_2 builder, Void unused) {
        this.a = builder.a;
    }

    public static final class b_2 {
        public long a = b.e.e.w.q.k.i;
    }
}
