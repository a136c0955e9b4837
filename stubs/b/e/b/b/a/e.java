// Stand-in for the Google Mobile Ads request (b.e.b.b.a.e) and its builder (e.a).
package b.e.b.b.a;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class e {
    // Network extras by adapter class
    public final Map<Class<?>, Bundle> extras;

    public e(a builder) {
        this.extras = new HashMap<>(builder.extras);
    }

    public static final class a {
        final Map<Class<?>, Bundle> extras = new HashMap<>();

        // Adds extras for an adapter
        public void a(Class<?> adapter, Bundle extras) {
            this.extras.put(adapter, extras);
        }
    }
}
