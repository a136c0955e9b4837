// Stand-in for the Firebase Remote Config task (b.e.e.w.e) that stores the settings.
package b.e.e.w;

import java.util.concurrent.Callable;

public final class e implements Callable<Void> {
    private final g config;
    private final l settings;

    public e(g config, l settings) {
        this.config = config;
        this.settings = settings;
    }

    @Override
    public Void call() {
        config.g.g.a.edit().putLong("minimum_fetch_interval_in_seconds", settings.a).apply();
        return null;
    }
}
