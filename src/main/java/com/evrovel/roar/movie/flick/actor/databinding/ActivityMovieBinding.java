/*
 * Holds typed references to the views of the activity_movie layout: a cast list, images, text
 * fields and a play view, all under a ConstraintLayout root. inflate builds the tree and hands it
 * to bind, and bind can also be called directly on an existing tree. bind resolves sixteen child
 * ids one by one and either builds the binding or throws at the first one it cannot find, so a
 * returned binding never holds a null field.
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

public final class ActivityMovieBinding implements ViewBinding {
  /**
   * Exposed through getRoot with its concrete type, so callers can set it as content or attach it
   * without casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * cvCast is the only list view in this layout; it is found under R.id.cv_cast and is the first
   * id bind checks.
   */
  @NonNull
  public final RecyclerView cvCast;

  @NonNull
  public final FrameLayout flMovie;

  /**
   * ivBack has the same id name, iv_back, as a view in the settings layout, so each binding class
   * resolves it within its own tree.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBackdrop;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivRate;

  @NonNull
  public final TextView tvCast;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvMovie;

  @NonNull
  public final TextView tvOverview;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvRelease;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewPlay;

  /**
   * Only bind calls this, after every argument has been found non-null; the constructor just
   * stores the arguments.
   */
  private ActivityMovieBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView cvCast,
      @NonNull FrameLayout flMovie, @NonNull ImageView ivBack, @NonNull ImageView ivBackdrop,
      @NonNull ImageView ivPlay, @NonNull ImageView ivRate, @NonNull TextView tvCast,
      @NonNull TextView tvContent, @NonNull TextView tvData, @NonNull TextView tvDuration,
      @NonNull TextView tvMovie, @NonNull TextView tvOverview, @NonNull TextView tvRate,
      @NonNull TextView tvRelease, @NonNull TextView tvTitle, @NonNull View viewPlay) {
    this.rootView = rootView;
    this.cvCast = cvCast;
    this.flMovie = flMovie;
    this.ivBack = ivBack;
    this.ivBackdrop = ivBackdrop;
    this.ivPlay = ivPlay;
    this.ivRate = ivRate;
    this.tvCast = tvCast;
    this.tvContent = tvContent;
    this.tvData = tvData;
    this.tvDuration = tvDuration;
    this.tvMovie = tvMovie;
    this.tvOverview = tvOverview;
    this.tvRate = tvRate;
    this.tvRelease = tvRelease;
    this.tvTitle = tvTitle;
    this.viewPlay = viewPlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMovieBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false inflates a detached tree whose root has no layout parameters
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMovieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is never passed to inflate. The view is added to parent below instead, so
    // the value handed to bind is always the layout root.
    View root = inflater.inflate(R.layout.activity_movie, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must supply a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMovieBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps in id the first view that was not found.
    int id;
    // The order of lookups decides which id is reported when several are missing. If cv_cast and
    // tv_title are both gone, only cv_cast appears in the error.
    missingId: {
      id = R.id.cv_cast;
      RecyclerView cvCast = ViewBindings.findChildViewById(rootView, id);
      if (cvCast == null) {
        break missingId;
      }

      id = R.id.fl_movie;
      FrameLayout flMovie = ViewBindings.findChildViewById(rootView, id);
      if (flMovie == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_backdrop;
      ImageView ivBackdrop = ViewBindings.findChildViewById(rootView, id);
      if (ivBackdrop == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_rate;
      ImageView ivRate = ViewBindings.findChildViewById(rootView, id);
      if (ivRate == null) {
        break missingId;
      }

      id = R.id.tv_cast;
      TextView tvCast = ViewBindings.findChildViewById(rootView, id);
      if (tvCast == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_data;
      TextView tvData = ViewBindings.findChildViewById(rootView, id);
      if (tvData == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_movie;
      TextView tvMovie = ViewBindings.findChildViewById(rootView, id);
      if (tvMovie == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // viewPlay is the last required view, so reaching the return below means all sixteen were
      // found.
      id = R.id.view_play;
      View viewPlay = ViewBindings.findChildViewById(rootView, id);
      if (viewPlay == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException when bind is given a tree with a
      // different root type.
      return new ActivityMovieBinding((ConstraintLayout) rootView, cvCast, flMovie, ivBack,
          ivBackdrop, ivPlay, ivRate, tvCast, tvContent, tvData, tvDuration, tvMovie, tvOverview,
          tvRate, tvRelease, tvTitle, viewPlay);
    }
    // id still holds the id that failed, and getResourceName turns it into a readable name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
