// Stand-in for the Firebase Remote Config fetcher (b.e.e.w.q.k): its cache of fetched values and
// the settings.
package b.e.e.w.q;

import java.util.concurrent.Executor;

public final class k {
    // The default minimum fetch interval, in seconds: 12 hours
    public static final long i = 43200L;

    public final Executor c;
    public final ConfigCache e;
    public final ConfigSettings g;

    public k(Executor c, ConfigCache e, ConfigSettings g) {
        this.c = c;
        this.e = e;
        this.g = g;
    }
}
