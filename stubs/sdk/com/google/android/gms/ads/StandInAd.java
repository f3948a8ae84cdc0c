// Stand-in for the mobile-ads full-screen ad base (app-open and interstitial) and the load rules all stand-in ads share.
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import java.util.function.Function;

public abstract class StandInAd {
    /** Revenue each stand-in impression reports, in micros of a US dollar. */
    public static final long PAID_MICROS = 3000;

    private final String adUnitId;
    private final ResponseInfo responseInfo = newResponseInfo();
    private FullScreenContentCallback fullScreenContentCallback;
    private OnPaidEventListener onPaidEventListener;

    protected StandInAd(String adUnitId) { this.adUnitId = adUnitId; }

    public String getAdUnitId() { return adUnitId; }

    public ResponseInfo getResponseInfo() { return responseInfo; }

    public FullScreenContentCallback getFullScreenContentCallback() { return fullScreenContentCallback; }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) { fullScreenContentCallback = callback; }

    public OnPaidEventListener getOnPaidEventListener() { return onPaidEventListener; }

    public void setOnPaidEventListener(OnPaidEventListener listener) { onPaidEventListener = listener; }

    /**
     * Reports the impression, then one paid event, then the dismissal, each on the main looper. An
     * activity that is resumed, or still in its onCreate, shows it; one that has paused and not
     * resumed, or is stopped or destroyed, cannot: the show failure is reported instead.
     */
    public void show(Activity activity) {
        Lifecycle.State state = activity instanceof LifecycleOwner
                ? ((LifecycleOwner) activity).getLifecycle().getCurrentState() : Lifecycle.State.RESUMED;
        if (state != Lifecycle.State.INITIALIZED && !state.isAtLeast(Lifecycle.State.RESUMED)) {
            post(() -> {
                if (fullScreenContentCallback != null)
                    fullScreenContentCallback.onAdFailedToShowFullScreenContent(new AdError("The app is not in the foreground"));
            });
            return;
        }
        post(() -> {
            if (fullScreenContentCallback != null) fullScreenContentCallback.onAdImpression();
            if (onPaidEventListener != null) onPaidEventListener.onPaidEvent(paidValue());
            post(() -> {
                if (fullScreenContentCallback != null) fullScreenContentCallback.onAdDismissedFullScreenContent();
            });
        });
    }

    /** How long a load takes, as a request over the network would. */
    public static final long LOAD_MILLIS = 100;

    public static void post(Runnable task) { new Handler(Looper.getMainLooper()).post(task); }

    public static void postLoaded(Runnable task) { new Handler(Looper.getMainLooper()).postDelayed(task, LOAD_MILLIS); }

    public static boolean isBlank(String adUnitId) { return adUnitId == null || adUnitId.trim().isEmpty(); }

    public static LoadAdError noFill() { return new LoadAdError("Ad unit id is blank"); }

    public static AdValue paidValue() { return new AdValue(PAID_MICROS, "USD"); }

    public static ResponseInfo newResponseInfo() {
        return new ResponseInfo(new AdapterResponseInfo("Stand-in ad source", "stand-in"));
    }

    /** Answers a load on the main looper: a fill, or an error when the ad unit id is blank. */
    public static <T> void load(String adUnitId, Function<String, T> make, AdLoadCallback<T> callback) {
        postLoaded(() -> {
            if (isBlank(adUnitId)) callback.onAdFailedToLoad(noFill());
            else callback.onAdLoaded(make.apply(adUnitId));
        });
    }
}
