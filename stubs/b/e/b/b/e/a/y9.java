// Stand-in for the Google Mobile Ads context holder (b.e.b.b.e.a.y9): keeps the app's context.
package b.e.b.b.e.a;

import android.content.Context;

public final class y9 {
    public static y9 b;
    public Context context;

    public void a(Context context, String appId) {
        this.context = context;
    }
}
