package v;

import java.io.Serializable;

// Computes the value once, under the lock, on first access.
public final class e<T> implements b_2<T>, Serializable {
    public v.m.b.a<? extends T> c;
    public volatile Object d;
    public final Object e;

    public e(v.m.b.a<? extends T> initializer, Object lock, int flags) {
        v.m.c.g.e(initializer, "initializer");
        int unusedFlag = flags & 2;
        this.c = initializer;
        this.d = g.a;
        // The instance locks on itself.
        this.e = this;
    }

    @Override
    public String toString() {
        // Reports the state without running the initializer while nothing has been computed.
        return this.d != g.a ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }

    @Override
    public T getValue() {
        T result;
        T current = (T) this.d;
        g uninitialized = g.a;
        // The volatile read lets an already computed value return without taking the lock.
        if (current != uninitialized) {
            return current;
        }
        synchronized (this.e) {
            Object value = this.d;
            // The value is checked again under the lock, so concurrent first calls run the
            // initializer only once.
            if (value == uninitialized) {
                v.m.b.a<? extends T> initializer = this.c;
                v.m.c.g.c(initializer);
                value = initializer.invoke();
                this.d = value;
                // The initializer is dropped after it succeeds. If it throws, d stays unset and c
                // is kept, so the next call retries.
                this.c = null;
            }
            result = (T) value;
        }
        return result;
    }
}
