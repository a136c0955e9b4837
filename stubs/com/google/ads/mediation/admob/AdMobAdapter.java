// Stand-in for the AdMob mediation adapter: only its class names the network extras of a request.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
