package v;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Serialization succeeds only if both components are serializable.
 */
public final class d<A, B> implements Serializable {
    public final A c;
    public final B d;

    public d(A first, B second) {
        this.c = first;
        this.d = second;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof d) {
                d other = (d) obj;
                if (!Intrinsics.areEqual(this.c, other.c) || !Intrinsics.areEqual(this.d, other.d)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A null component hashes as 0. For example, ("a", null) gives 97 * 31 + 0 = 3007.
        A first = this.c;
        int secondHash = 0;
        int firstHash = first != null ? first.hashCode() : 0;
        B second = this.d;
        int result = firstHash * 31;
        if (second != null) {
            secondHash = second.hashCode();
        }
        return result + secondHash;
    }

    @Override
    public String toString() {
        return "(" + this.c + ", " + this.d + ")";
    }
}
