// Stand-in for the Google Mobile Ads flags (b.e.b.b.e.a.z_2): each flag keeps its default value.
package b.e.b.b.e.a;

import android.content.Context;

public final class z_2 {
    // Initialisation functionality is available
    public static final z_2 M2 = new z_2(true);

    public final boolean value;

    public z_2(boolean value) {
        this.value = value;
    }

    // Loads the flags: there are none to load, so each keeps its default
    public static void a(Context context) {
    }
}
