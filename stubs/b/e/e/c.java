// Stand-in for the Firebase app (b.e.e.c): the application's context and the components made for
// it (here only remote config). The app's Application calls initializeApp first, as the real
// library's start-up does.
package b.e.e;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class c {
    private static c instance;

    public final Components d_3;

    private c(Context context) {
        this.d_3 = new Components();
        this.d_3.components.put(b.e.e.w.o.class, new b.e.e.w.o(context));
    }

    public static synchronized c initializeApp(Context context) {
        // Each call replaces the app and its components, whereas the Firebase initializeApp
        // returns the default app that already exists.
        instance = new c(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        return instance;
    }

    // The default app
    public static synchronized c b() {
        if (instance == null) {
            throw new IllegalStateException("The default Firebase app is not initialized: call b.e.e.c.initializeApp(context) first");
        }
        return instance;
    }

    // Checks that the app can be used: nothing deletes it, so it always can
    public void a() {
    }

    public static final class Components {
        final Map<Class<?>, Object> components = new HashMap<>();

        public <T> T a(Class<T> type) {
            Object component = components.get(type);
            if (component == null) {
                throw new IllegalArgumentException("No component " + type.getName());
            }
            return type.cast(component);
        }
    }
}
