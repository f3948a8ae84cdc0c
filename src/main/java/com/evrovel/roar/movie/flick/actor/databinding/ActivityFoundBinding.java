/*
 * Binds the activity_found layout: a RecyclerView, two ImageViews, an EditText and two plain Views
 * under a ConstraintLayout root. Both inflate overloads end in bind, which looks each child up by
 * ID and throws naming the first missing one. A returned instance therefore always holds six
 * non-null views.
 */
package com.evrovel.roar.movie.flick.actor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrovel.roar.movie.flick.actor.R;

public final class ActivityFoundBinding implements ViewBinding {
  
  private final ConstraintLayout rootView;
  
  /**
   * Found under R.id.cv_search but typed as a RecyclerView.
   */
  public final RecyclerView cvSearch;
  
  public final ImageView ivBack;
  
  public final ImageView ivClose;
  
  /**
   * Bound as an EditText, unlike the TextView bound to the same ID in the other two bindings, so
   * typed input can be read from it.
   */
  public final EditText tvSearch;
  
  public final View viewSearch;
  
  public final View viewTop;
  
  private ActivityFoundBinding(ConstraintLayout rootView, RecyclerView cvSearch, ImageView ivBack,
      ImageView ivClose, EditText tvSearch, View viewSearch, View viewTop) {
    this.rootView = rootView;
    this.cvSearch = cvSearch;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.tvSearch = tvSearch;
    this.viewSearch = viewSearch;
    this.viewTop = viewTop;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityFoundBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityFoundBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_found, parent, false);
    // parent is required when attachToParent is true; when false it may be null, and if given it
    // is used only to derive LayoutParams.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityFoundBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookup order decides which ID is reported. If both iv_close and view_top are absent, the
    // error names iv_close because it is checked first.
    missingId: {
      id = R.id.cv_search;
      RecyclerView cvSearch = ViewBindings.findChildViewById(rootView, id);
      if (cvSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_search;
      EditText tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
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

      return new ActivityFoundBinding((ConstraintLayout) rootView, cvSearch, ivBack, ivClose,
          tvSearch, viewSearch, viewTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined with the resource name, so in that case it ends in
    // ":id/iv_close".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
