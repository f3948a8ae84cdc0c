// Stand-in for the mobile-ads request: carries nothing, as the app sets no targeting.
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {}

    public static class Builder {
        public AdRequest build() { return new AdRequest(); }
    }
}
