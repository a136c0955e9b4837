package v;

import kotlin.jvm.internal.Intrinsics;

public final class a implements Comparable {
    public static final a g_3 = new a(1, 4, 21);
    public final int e;
    public final int f;
    public final int d;
    // major, minor and patch packed into one int for comparison
    public final int c;

    public a(int major, int minor, int patch) {
        this.d = major;
        this.e = minor;
        this.f = patch;
        // Each part must fit in 8 bits, 0 to 255, so the parts cannot overlap in the packed value
        // below.
        if (!((0 <= major && 255 >= major) && (0 <= minor && 255 >= minor) && (0 <= patch && 255 >= patch))) {
            String message = "Version components are out of range: " + major + "." + minor + "." + patch;
            throw new IllegalArgumentException(message.toString());
        }
        // Example: version 1.4.21 packs to 65536 + 1024 + 21 = 66581.
        this.c = (major << 16) + (minor << 8) + patch;
    }

    @Override
    public int compareTo(Object obj) {
        a other = (a) obj;
        Intrinsics.checkNotNullParameter(other, "other");
        // Subtraction cannot overflow, because packed values lie between 0 and 16777215.
        return this.c - other.c;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof a)) {
            obj = null;
        }
        a other = (a) obj;
        return other != null && this.c == other.c;
    }

    @Override
    public int hashCode() {
        return this.c;
    }

    @Override
    public String toString() {
        return this.d + "." + this.e + "." + this.f;
    }
}
