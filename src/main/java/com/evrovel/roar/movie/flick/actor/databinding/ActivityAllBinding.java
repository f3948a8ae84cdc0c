/*
 * Binds the views of the activity_all layout to typed fields, so callers avoid repeated lookups.
 * Both inflate overloads build the view tree and hand it to bind. bind resolves eight children by
 * ID under a ConstraintLayout root and fails on the first one that is absent. A SmartRefreshLayout
 * sits in this layout beside the list, and a FrameLayout slot is held for a native ad view.
 */
package com.evrovel.roar.movie.flick.actor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrovel.roar.movie.flick.actor.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityAllBinding implements ViewBinding {
  
  /**
   * Kept private and exposed only through getRoot, the layout's top-level view that an activity
   * would pass to setContentView.
   */
  private final ConstraintLayout rootView;
  
  public final FrameLayout flNativeHolder;
  
  public final ImageView ivBack;
  
  public final RecyclerView rvList;
  
  public final SmartRefreshLayout srfView;
  
  public final TextView tvSearch;
  
  public final TextView tvType;
  
  public final View viewSearch;
  
  public final View viewTop;
  
  private ActivityAllBinding(ConstraintLayout rootView, FrameLayout flNativeHolder, ImageView ivBack,
      RecyclerView rvList, SmartRefreshLayout srfView, TextView tvSearch, TextView tvType,
      View viewSearch, View viewTop) {
    this.rootView = rootView;
    this.flNativeHolder = flNativeHolder;
    this.ivBack = ivBack;
    this.rvList = rvList;
    this.srfView = srfView;
    this.tvSearch = tvSearch;
    this.tvType = tvType;
    this.viewSearch = viewSearch;
    this.viewTop = viewTop;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityAllBinding inflate(LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes cannot be turned into LayoutParams, so they
    // are not applied at inflation.
    return inflate(inflater, null, false);
  }

  public static ActivityAllBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches by itself, so bind always gets the inflated root. When
    // attachToParent is true, parent must not be null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAllBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores the ID before the lookup, so a break leaves id naming the missing view. For
    // example, if rvList is absent, fl_native_holder and iv_back were found and id equals
    // R.id.rvList.
    missingId: {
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

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.srfView;
      SmartRefreshLayout srfView = ViewBindings.findChildViewById(rootView, id);
      if (srfView == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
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

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityAllBinding((ConstraintLayout) rootView, flNativeHolder, ivBack, rvList,
          srfView, tvSearch, tvType, viewSearch, viewTop);
    }
    // getResourceName gives the package:id/entry form, so in the case above the message ends in
    // ":id/rvList".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
