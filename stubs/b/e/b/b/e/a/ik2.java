// Stand-in for the Google Mobile Ads init listener (b.e.b.b.e.a.ik2): marks the SDK ready.
package b.e.b.b.e.a;

import android.content.Context;

public final class ik2 implements Runnable {
    private final jk2 manager;

    public ik2(jk2 manager, Context context) {
        this.manager = manager;
    }

    @Override
    public void run() {
        synchronized (manager.b_4) {
            manager.d = false;
            manager.e = true;
        }
    }
}
