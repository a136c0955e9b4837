// Stand-in for the Google Mobile Ads ad service (b.e.b.b.e.a.mi2): tells whether its ad is loaded.
package b.e.b.b.e.a;

import android.os.RemoteException;

public final class mi2 {
    public boolean loaded;

    public boolean u() throws RemoteException {
        return loaded;
    }
}
