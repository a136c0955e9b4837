// Stand-in for the Firebase Remote Config notice (b.e.e.w.q.l) that tells a listener of a value read.
package b.e.e.w.q;

import b.e.b.b.b.j.b_2;

public final class l implements Runnable {
    private final b_2<String, f> listener;
    private final String key;
    private final f configs;

    public l(b_2<String, f> listener, String key, f configs) {
        this.listener = listener;
        this.key = key;
        this.configs = configs;
    }

    @Override
    public void run() {
        listener.a(key, configs);
    }
}
