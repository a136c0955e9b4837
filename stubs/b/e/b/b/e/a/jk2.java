// Stand-in for the Google Mobile Ads settings manager (b.e.b.b.e.a.jk2) that AdsInitializer drives:
// one per process, it holds the init flags and the ads service; initialising marks the SDK ready.
package b.e.b.b.e.a;

import android.content.Context;
import android.os.RemoteException;

public final class jk2 {
    private static jk2 instance;

    public final Object b_4 = new Object();
    // Initialisation started, and finished (the SDK is ready)
    public boolean d;
    public boolean e;
    public Service c;
    // Set when initialisation is unavailable for the session
    public kk2 h;

    public static synchronized jk2 c() {
        if (instance == null) {
            instance = new jk2();
        }
        return instance;
    }

    // Makes sure the ads service exists
    public void b(Context context) {
        if (c == null) {
            c = new Service();
        }
    }

    // The SDK version
    public String a() {
        // This stub always returns "1.0", whereas the real SDK reports its actual version.
        return "1.0";
    }

    public static final class Service {
        public ea adapterCreator;
        public boolean initialized;

        public void n3(ea adapterCreator) throws RemoteException {
            this.adapterCreator = adapterCreator;
        }

        public void initialize() throws RemoteException {
            initialized = true;
        }

        // Reports the end of initialisation to the wrapped listener
        public void X5(String appId, b.e.b.b.c.b_2<? extends Runnable> listener) throws RemoteException {
            // This stub runs the listener synchronously, unlike the real SDK, which reports
            // completion later.
            listener.a.run();
        }
    }
}
