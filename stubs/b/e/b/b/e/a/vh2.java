// Stand-in for the Google Mobile Ads flag reader (b.e.b.b.e.a.vh2).
package b.e.b.b.e.a;

public final class vh2 {
    public static final vh2 j = new vh2();
    public final Flags f = new Flags();

    public static final class Flags {
        public Boolean a(z_2 flag) {
            return flag.value;
        }
    }
}
