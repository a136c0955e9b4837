// Stand-in for the Firebase Remote Config reader (b.e.e.w.q.m): the active values, the defaults,
// and the listeners told of an active value read (none are added).
package b.e.e.w.q;

import b.e.b.b.b.j.b_2;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;

public final class m {
    public final Set<b_2<String, f>> a = new HashSet<>();
    public final Executor b_4;
    public final ConfigCache c;
    public final ConfigCache d;

    public m(Executor b_4, ConfigCache c, ConfigCache d) {
        this.b_4 = b_4;
        this.c = c;
        this.d = d;
    }

    // The values the cache holds now, null when none
    public static f a(ConfigCache cache) {
        return cache.value();
    }
}
