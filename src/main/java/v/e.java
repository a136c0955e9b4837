package v;

import java.io.Serializable;

import kotlin.UNINITIALIZED_VALUE;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

// Computes the value once, under the lock, on first access.
public final class e<T> implements b_2<T>, Serializable {
    public Function0<? extends T> c;
    public volatile Object d;
    public final Object e;

    public e(Function0<? extends T> initializer, Object lock, int flags) {
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        int unusedFlag = flags & 2;
        this.c = initializer;
        this.d = UNINITIALIZED_VALUE.INSTANCE;
        // The instance locks on itself.
        this.e = this;
    }

    @Override
    public String toString() {
        // Reports the state without running the initializer while nothing has been computed.
        return this.d != UNINITIALIZED_VALUE.INSTANCE ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }

    @Override
    public T getValue() {
        T result;
        T current = (T) this.d;
        Object uninitialized = UNINITIALIZED_VALUE.INSTANCE;
        // The volatile read lets an already computed value return without taking the lock.
        if (current != uninitialized) {
            return current;
        }
        synchronized (this.e) {
            Object value = this.d;
            // The value is checked again under the lock, so concurrent first calls run the
            // initializer only once.
            if (value == uninitialized) {
                Function0<? extends T> initializer = this.c;
                Intrinsics.checkNotNull(initializer);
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
