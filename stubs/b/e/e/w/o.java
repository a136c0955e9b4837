// Stand-in for the Firebase Remote Config component (b.e.e.w.o): makes the app's one config.
package b.e.e.w;

import android.content.Context;

public final class o {
    private final Context context;
    private g config;

    public o(Context context) {
        this.context = context;
    }

    // The default config
    public synchronized g c() {
        if (config == null) {
            config = new g(context);
        }
        return config;
    }
}
