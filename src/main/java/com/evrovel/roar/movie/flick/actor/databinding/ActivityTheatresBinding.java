/*
 * Turns R.layout.activity_theatres into typed view references. Both inflate overloads end in bind.
 * bind looks up ten child views in a fixed order and passes them, with the root, to the private
 * constructor, so a binding exists only when every lookup succeeded. A missing view makes bind
 * throw a NullPointerException that names the resource, so a layout edit that drops or renames an
 * id fails at inflation rather than at first use.
 */
package com.evrovel.roar.movie.flick.actor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrovel.roar.movie.flick.actor.R;

/**
 * Holds the views of R.layout.activity_theatres under a LinearLayout root. Every public field is
 * non-null after bind returns.
 */
public final class ActivityTheatresBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView cvServer;

  @NonNull
  public final FrameLayout flNativeHolder;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llTheatres;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvOverview;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvRelease;

  @NonNull
  public final TextView tvSwitch;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument.
   */
  private ActivityTheatresBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView cvServer,
      @NonNull FrameLayout flNativeHolder, @NonNull ImageView ivBack,
      @NonNull LinearLayout llTheatres, @NonNull TextView tvDuration, @NonNull TextView tvOverview,
      @NonNull TextView tvRate, @NonNull TextView tvRelease, @NonNull TextView tvSwitch,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cvServer = cvServer;
    this.flNativeHolder = flNativeHolder;
    this.ivBack = ivBack;
    this.llTheatres = llTheatres;
    this.tvDuration = tvDuration;
    this.tvOverview = tvOverview;
    this.tvRate = tvRate;
    this.tvRelease = tvRelease;
    this.tvSwitch = tvSwitch;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container.
   */
  @NonNull
  public static ActivityTheatresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTheatresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so the inflater can build layout params from it. The view is
    // added by hand only when asked, and attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_theatres, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTheatresBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup writes id before searching, so when a break leaves the block, id holds the first
    // missing view. For example, a layout without tv_rate fails on the seventh lookup after six
    // succeed.
    missingId: {
      id = R.id.cv_server;
      RecyclerView cvServer = ViewBindings.findChildViewById(rootView, id);
      if (cvServer == null) {
        break missingId;
      }

      id = R.id.fl_native_holder;
      FrameLayout flNativeHolder = ViewBindings.findChildViewById(rootView, id);
      if (flNativeHolder == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_theatres;
      LinearLayout llTheatres = ViewBindings.findChildViewById(rootView, id);
      if (llTheatres == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_overview;
      TextView tvOverview = ViewBindings.findChildViewById(rootView, id);
      if (tvOverview == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_release;
      TextView tvRelease = ViewBindings.findChildViewById(rootView, id);
      if (tvRelease == null) {
        break missingId;
      }

      id = R.id.tv_switch;
      TextView tvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitch == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityTheatresBinding((LinearLayout) rootView, cvServer, flNativeHolder, ivBack,
          llTheatres, tvDuration, tvOverview, tvRate, tvRelease, tvSwitch, tvTitle);
    }
    // Reached only after a break; getResourceName gives the package:type/name form used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
