/*
 * Wraps the root LinearLayout of the activity_roar_switch_on layout and exposes no child views.
 * inflate creates the tree and hands it to bind, which only rejects a null root and casts it.
 */
package com.evrovel.roar.movie.flick.actor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrovel.roar.movie.flick.actor.R;

public final class ActivityRoarSwitchOnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityRoarSwitchOnBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoarSwitchOnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoarSwitchOnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_roar_switch_on, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoarSwitchOnBinding bind(@NonNull View rootView) {
    // With no children to look up, a null root is the only case checked here. A root of another
    // type fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityRoarSwitchOnBinding((LinearLayout) rootView);
  }
}
