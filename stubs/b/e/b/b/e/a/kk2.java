// Stand-in for the Google Mobile Ads status of an unavailable initialisation (b.e.b.b.e.a.kk2).
package b.e.b.b.e.a;

public final class kk2 {
    public kk2(jk2 manager) {
    }
}
