// Part of the Firebase Remote Config stand-in: holds one set of values (defaults, fetched or active).
package b.e.e.w.q;

import b.e.b.b.h.i;

public final class ConfigCache {
    private f value;

    // Stores the values
    public synchronized i<f> c(f configs) {
        // The values are kept only in memory, whereas the Remote Config cache also writes them to
        // a file.
        value = configs;
        return b.e.b.b.a.w.a.v(configs);
    }

    // The values stored, null when none
    public synchronized i<f> b() {
        return b.e.b.b.a.w.a.v(value);
    }

    synchronized f value() {
        return value;
    }
}
