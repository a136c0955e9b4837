// Part of the Firebase Remote Config stand-in: the stored settings.
package b.e.e.w.q;

import android.content.SharedPreferences;

public final class ConfigSettings {
    public final SharedPreferences a;

    public ConfigSettings(SharedPreferences a) {
        this.a = a;
    }
}
