// Stand-in for the Google Mobile Ads interstitial loader (b.e.b.b.e.a.gk2): holds the ad once loaded.
package b.e.b.b.e.a;

public final class gk2 {
    public mi2 e;
}
