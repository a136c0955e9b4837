// Stand-in for Firebase Remote Config (b.e.e.w.g): the defaults the app hands over, the fetched and
// the activated values, and the settings. There is no server: a fetch gets no values.
package b.e.e.w;

import android.content.Context;

import b.e.e.w.q.ConfigCache;
import b.e.e.w.q.ConfigSettings;
import b.e.e.w.q.k;
import b.e.e.w.q.m;

import java.util.concurrent.Executor;

public final class g {
    public final Context a;
    public final Executor c = b.e.b.b.h.k.a;
    // The defaults
    public final ConfigCache f = new ConfigCache();
    // Fetches into its cache, within the settings
    public final k g;
    // Reads the activated values, then the defaults
    public final m h;

    public g(Context context) {
        this.a = context;
        this.g = new k(c, new ConfigCache(), new ConfigSettings(context.getSharedPreferences("remote_config_settings", Context.MODE_PRIVATE)));
        this.h = new m(c, new ConfigCache(), f);
    }
}
