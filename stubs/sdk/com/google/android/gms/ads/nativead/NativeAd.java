// Stand-in for the mobile-ads native ad: plain text assets and an icon; its impression and one paid event are reported when a NativeAdView shows it.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.StandInAd;

public class NativeAd {
    private static int served;

    /**
     * The headline comes from a counter here, unlike the real SDK, whose assets come from the
     * served ad.
     */
    private final String headline = "Sample ad " + (++served);
    private final Image icon = new Image();
    private final MediaContent mediaContent = new MediaContent();
    private final ResponseInfo responseInfo = StandInAd.newResponseInfo();
    private AdListener adListener;
    private OnPaidEventListener onPaidEventListener;
    private boolean impressed;

    public NativeAd(String adUnitId, AdListener adListener) { this.adListener = adListener; }

    public String getHeadline() { return headline; }

    public String getBody() { return "An advertisement from the local ad stand-in."; }

    public String getCallToAction() { return "Open"; }

    /**
     * The icon is never null here, unlike the real SDK, where an ad may come without one.
     */
    public Image getIcon() { return icon; }

    public MediaContent getMediaContent() { return mediaContent; }

    public ResponseInfo getResponseInfo() { return responseInfo; }

    public void setOnPaidEventListener(OnPaidEventListener listener) { onPaidEventListener = listener; }

    public void destroy() {
        adListener = null;
        onPaidEventListener = null;
    }

    /** Called by NativeAdView.setNativeAd: the first time, reports the impression, then one paid event. */
    void recordImpression() {
        if (impressed) return;
        impressed = true;
        if (adListener != null) adListener.onAdImpression();
        if (onPaidEventListener != null) onPaidEventListener.onPaidEvent(StandInAd.paidValue());
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }

    public static class Image {
        public Drawable getDrawable() {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(0xFFFFA000);
            drawable.setSize(96, 96);
            return drawable;
        }
    }
}
