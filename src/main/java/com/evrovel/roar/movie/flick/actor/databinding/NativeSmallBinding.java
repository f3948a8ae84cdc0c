/*
 * Wraps R.layout.native_small and exposes only its NativeAdView root. There are no child lookups:
 * bind rejects a null root and casts it, and a root of another type throws ClassCastException in
 * that cast.
 */
package com.evrovel.roar.movie.flick.actor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrovel.roar.movie.flick.actor.R;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Binding for R.layout.native_small. It exposes only the NativeAdView root.
 */
public final class NativeSmallBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  private NativeSmallBinding(@NonNull NativeAdView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for layout params but not added; adding happens only when
    // attachToParent is true, and true with a null parent throws.
    View root = inflater.inflate(R.layout.native_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeSmallBinding bind(@NonNull View rootView) {
    // Stops a null root from Java callers here, since casting null would succeed and leave the
    // binding without a root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new NativeSmallBinding((NativeAdView) rootView);
  }
}
