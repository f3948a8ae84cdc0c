// Stand-in for the mobile-ads full-screen callback: impression and dismissal events.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdImpression() {}

    public void onAdDismissedFullScreenContent() {}
}
