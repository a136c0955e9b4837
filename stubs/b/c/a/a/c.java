// Stand-in for Play Billing's client type (b.c.a.a.c); b.c.a.a.d is the one the app makes.
package b.c.a.a;

import android.app.Activity;

public abstract class c {
    // Acknowledges a purchase
    public abstract void a(a params, b_2 listener);

    // Whether the client is connected
    public abstract boolean b();

    // Launches the purchase flow
    public abstract g c(Activity activity, f params);

    // Queries product details
    public abstract void d(i params, j listener);

    // Connects
    public abstract void e(e listener);
}
