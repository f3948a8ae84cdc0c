/*
 * Binds seven views of the activity_all_local layout to typed fields. It matches
 * ActivityAllBinding except that no SmartRefreshLayout is bound. inflate creates the tree and
 * passes it to bind, which checks each child by ID in a fixed order and throws on the first gap.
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

public final class ActivityAllLocalBinding implements ViewBinding {
  
  /**
   * Returned by getRoot; every other field is a descendant found by ID under it.
   */
  private final ConstraintLayout rootView;
  
  public final FrameLayout flNativeHolder;
  
  public final ImageView ivBack;
  
  public final RecyclerView rvList;
  
  public final TextView tvSearch;
  
  public final TextView tvType;
  
  public final View viewSearch;
  
  public final View viewTop;
  
  private ActivityAllLocalBinding(ConstraintLayout rootView, FrameLayout flNativeHolder,
      ImageView ivBack, RecyclerView rvList, TextView tvSearch, TextView tvType, View viewSearch,
      View viewTop) {
    this.rootView = rootView;
    this.flNativeHolder = flNativeHolder;
    this.ivBack = ivBack;
    this.rvList = rvList;
    this.tvSearch = tvSearch;
    this.tvType = tvType;
    this.viewSearch = viewSearch;
    this.viewTop = viewTop;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityAllLocalBinding inflate(LayoutInflater inflater) {
    // Convenience form for content views: nothing is attached and no parent supplies LayoutParams.
    return inflate(inflater, null, false);
  }

  public static ActivityAllLocalBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is honored only through addView after inflation, so bind always receives the
    // inflated root itself, not the parent.
    View root = inflater.inflate(R.layout.activity_all_local, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAllLocalBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Breaking out of this block skips the constructor and falls to the error path with id still
    // set to the failed lookup. For example, if tv_type is missing, the four earlier views were
    // found and the message names tv_type.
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

      // Passing a root that is not a ConstraintLayout fails here with ClassCastException, even
      // when all children exist.
      return new ActivityAllLocalBinding((ConstraintLayout) rootView, flNativeHolder, ivBack,
          rvList, tvSearch, tvType, viewSearch, viewTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as NullPointerException rather than an inflation error, so callers that
    // catch failures must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
