// Stand-in for the mobile-ads listener of a native-ad load: failure and impression events.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {}

    public void onAdImpression() {}
}
