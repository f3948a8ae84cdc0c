/*
 * Holds typed references to the views of the activity_roar_setting layout: three ConstraintLayout
 * rows, four images and a text view under a ConstraintLayout root. inflate creates the tree and
 * passes it to bind, and bind can also be called directly. bind checks eight child ids in a fixed
 * order and throws on the first one missing, so a returned binding has every field set.
 */
package com.evrovel.roar.movie.flick.actor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrovel.roar.movie.flick.actor.R;

public final class ActivityRoarSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three rows are ConstraintLayouts themselves, nested inside the root, and are found by id
   * like any other child.
   */
  @NonNull
  public final ConstraintLayout clFeed;

  @NonNull
  public final ConstraintLayout clShare;

  @NonNull
  public final ConstraintLayout clVersion;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFeed;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivVer;

  @NonNull
  public final TextView tvVer;

  /**
   * Private, so an instance only comes from bind after all eight children have been found
   * non-null.
   */
  private ActivityRoarSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFeed, @NonNull ConstraintLayout clShare,
      @NonNull ConstraintLayout clVersion, @NonNull ImageView ivBack, @NonNull ImageView ivFeed,
      @NonNull ImageView ivShare, @NonNull ImageView ivVer, @NonNull TextView tvVer) {
    this.rootView = rootView;
    this.clFeed = clFeed;
    this.clShare = clShare;
    this.clVersion = clVersion;
    this.ivBack = ivBack;
    this.ivFeed = ivFeed;
    this.ivShare = ivShare;
    this.ivVer = ivVer;
    this.tvVer = tvVer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoarSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoarSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so the result is the layout root; the manual addView below does
    // any attaching.
    View root = inflater.inflate(R.layout.activity_roar_setting, parent, false);
    // A true flag needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoarSettingBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps in id the first view that was not found.
    int id;
    // Lookups run from cl_feed to tv_ver. If both iv_back and tv_ver are missing, the block is
    // left at iv_back and only that id is reported.
    missingId: {
      id = R.id.cl_feed;
      ConstraintLayout clFeed = ViewBindings.findChildViewById(rootView, id);
      if (clFeed == null) {
        break missingId;
      }

      id = R.id.cl_share;
      ConstraintLayout clShare = ViewBindings.findChildViewById(rootView, id);
      if (clShare == null) {
        break missingId;
      }

      id = R.id.cl_version;
      ConstraintLayout clVersion = ViewBindings.findChildViewById(rootView, id);
      if (clVersion == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_feed;
      ImageView ivFeed = ViewBindings.findChildViewById(rootView, id);
      if (ivFeed == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_ver;
      ImageView ivVer = ViewBindings.findChildViewById(rootView, id);
      if (ivVer == null) {
        break missingId;
      }

      id = R.id.tv_ver;
      TextView tvVer = ViewBindings.findChildViewById(rootView, id);
      if (tvVer == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a tree with a different root type throws
      // ClassCastException here.
      return new ActivityRoarSettingBinding((ConstraintLayout) rootView, clFeed, clShare, clVersion,
          ivBack, ivFeed, ivShare, ivVer, tvVer);
    }
    // getResourceName turns the id that failed into its readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
