/*
 * Holds typed references to the views of the activity_home layout so callers can reach them
 * without doing their own lookups. Either inflate overload creates the view tree and passes it to
 * bind, which looks up each required child by id in a fixed order and then calls the private
 * constructor. bind can also be called on a tree that was inflated elsewhere. A binding is only
 * created when all eighteen child views were found, so every public field stays non-null for the
 * life of the object.
 */
package com.evrovel.roar.movie.flick.actor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrovel.roar.movie.flick.actor.R;

public final class ActivityHomeBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and returned by getRoot, whose return type is narrowed to
   * ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind stops before construction if any of these views is absent, so callers never need a null
   * check on a field.
   */
  @NonNull
  public final RecyclerView cvHot;

  @NonNull
  public final RecyclerView cvIn;

  @NonNull
  public final RecyclerView cvRecommend;

  @NonNull
  public final FrameLayout flHome;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final TextView tvHot;

  @NonNull
  public final TextView tvIn;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final TextView tvRecommendView;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvView;

  @NonNull
  public final TextView tvViewIn;

  /**
   * These fields are looked up and stored only as View, so any caller that needs a more specific
   * type must cast them itself.
   */
  @NonNull
  public final View viewHot;

  @NonNull
  public final View viewIn;

  @NonNull
  public final View viewRecommend;

  @NonNull
  public final View viewSearch;

  @NonNull
  public final View viewTop;

  /**
   * Private, so bind is the only way to build a binding, and by then every argument has been
   * checked for null; the arguments are stored as given.
   */
  private ActivityHomeBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView cvHot,
      @NonNull RecyclerView cvIn, @NonNull RecyclerView cvRecommend,
      @NonNull FrameLayout flHome, @NonNull ImageView ivSetting, @NonNull TextView tvHot,
      @NonNull TextView tvIn, @NonNull TextView tvName, @NonNull TextView tvRecommend,
      @NonNull TextView tvRecommendView, @NonNull TextView tvSearch, @NonNull TextView tvView,
      @NonNull TextView tvViewIn, @NonNull View viewHot, @NonNull View viewIn,
      @NonNull View viewRecommend, @NonNull View viewSearch, @NonNull View viewTop) {
    this.rootView = rootView;
    this.cvHot = cvHot;
    this.cvIn = cvIn;
    this.cvRecommend = cvRecommend;
    this.flHome = flHome;
    this.ivSetting = ivSetting;
    this.tvHot = tvHot;
    this.tvIn = tvIn;
    this.tvName = tvName;
    this.tvRecommend = tvRecommend;
    this.tvRecommendView = tvRecommendView;
    this.tvSearch = tvSearch;
    this.tvView = tvView;
    this.tvViewIn = tvViewIn;
    this.viewHot = viewHot;
    this.viewIn = viewIn;
    this.viewRecommend = viewRecommend;
    this.viewSearch = viewSearch;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout parameters from a parent and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent but always with attach set to false, so the parent only supplies
    // layout parameters. Attaching by hand below means bind gets the layout's own root, not the
    // parent that LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    // attachToParent true needs a non-null parent, because parent.addView is called directly here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps in id the first view that was not found.
    int id;
    // Views are checked in a fixed order and only the first absent one is reported. For example,
    // if cv_hot is present but cv_in and tv_name are both missing, the block is left at cv_in and
    // the error names only cv_in.
    missingId: {
      id = R.id.cv_hot;
      RecyclerView cvHot = ViewBindings.findChildViewById(rootView, id);
      if (cvHot == null) {
        break missingId;
      }

      id = R.id.cv_in;
      RecyclerView cvIn = ViewBindings.findChildViewById(rootView, id);
      if (cvIn == null) {
        break missingId;
      }

      id = R.id.cv_recommend;
      RecyclerView cvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (cvRecommend == null) {
        break missingId;
      }

      id = R.id.fl_home;
      FrameLayout flHome = ViewBindings.findChildViewById(rootView, id);
      if (flHome == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.tv_hot;
      TextView tvHot = ViewBindings.findChildViewById(rootView, id);
      if (tvHot == null) {
        break missingId;
      }

      id = R.id.tv_in;
      TextView tvIn = ViewBindings.findChildViewById(rootView, id);
      if (tvIn == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_recommend;
      TextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      id = R.id.tv_recommend_view;
      TextView tvRecommendView = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendView == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_view;
      TextView tvView = ViewBindings.findChildViewById(rootView, id);
      if (tvView == null) {
        break missingId;
      }

      id = R.id.tv_view_in;
      TextView tvViewIn = ViewBindings.findChildViewById(rootView, id);
      if (tvViewIn == null) {
        break missingId;
      }

      id = R.id.view_hot;
      View viewHot = ViewBindings.findChildViewById(rootView, id);
      if (viewHot == null) {
        break missingId;
      }

      id = R.id.view_in;
      View viewIn = ViewBindings.findChildViewById(rootView, id);
      if (viewIn == null) {
        break missingId;
      }

      id = R.id.view_recommend;
      View viewRecommend = ViewBindings.findChildViewById(rootView, id);
      if (viewRecommend == null) {
        break missingId;
      }

      id = R.id.view_search;
      View viewSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewSearch == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the tree's root is of
      // another type, even when every child was found.
      return new ActivityHomeBinding((ConstraintLayout) rootView, cvHot, cvIn, cvRecommend, flHome,
          ivSetting, tvHot, tvIn, tvName, tvRecommend, tvRecommendView, tvSearch, tvView, tvViewIn,
          viewHot, viewIn, viewRecommend, viewSearch, viewTop);
    }
    // Reached only after a break. getResourceName turns the int id into its package:type/entry
    // name, so the exception message names the absent view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
