/*
 * Holds typed references to the views of the activity_roar_people_details layout, whose root is a
 * NestedScrollView. Besides plain views, it exposes an included section through its own
 * RoarAppTitleBinding, so callers reach that section's children through a second binding object.
 * inflate builds the tree and passes it to bind, which finds each id in order, binds the included
 * section as soon as it is found, and throws on the first id it cannot resolve.
 */
package com.evrovel.roar.movie.flick.actor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrovel.roar.movie.flick.actor.R;

public final class ActivityRoarPeopleDetailsBinding implements ViewBinding {
  /**
   * The root is a NestedScrollView rather than a ConstraintLayout, so getRoot returns that type
   * and bind casts to it.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivActorImage;

  @NonNull
  public final LinearLayout llBiography;

  @NonNull
  public final LinearLayout llDeathDay;

  /**
   * A nested binding rather than a raw View. Its children are resolved by RoarAppTitleBinding.bind
   * on the view found under R.id.roarAppTitle.
   */
  @NonNull
  public final RoarAppTitleBinding roarAppTitle;

  @NonNull
  public final RecyclerView rvMovies;

  @NonNull
  public final TextView tvActorName;

  @NonNull
  public final TextView tvBiography;

  @NonNull
  public final TextView tvBiographyButton;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvDeathDay;

  @NonNull
  public final TextView tvPlaceOfBirth;

  @NonNull
  public final TextView tvProfession;

  /**
   * Reached only from bind; every argument has already been found, and the nested binding has
   * already been built.
   */
  private ActivityRoarPeopleDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView ivActorImage, @NonNull LinearLayout llBiography,
      @NonNull LinearLayout llDeathDay, @NonNull RoarAppTitleBinding roarAppTitle,
      @NonNull RecyclerView rvMovies, @NonNull TextView tvActorName, @NonNull TextView tvBiography,
      @NonNull TextView tvBiographyButton, @NonNull TextView tvBirthday,
      @NonNull TextView tvDeathDay, @NonNull TextView tvPlaceOfBirth,
      @NonNull TextView tvProfession) {
    this.rootView = rootView;
    this.ivActorImage = ivActorImage;
    this.llBiography = llBiography;
    this.llDeathDay = llDeathDay;
    this.roarAppTitle = roarAppTitle;
    this.rvMovies = rvMovies;
    this.tvActorName = tvActorName;
    this.tvBiography = tvBiography;
    this.tvBiographyButton = tvBiographyButton;
    this.tvBirthday = tvBirthday;
    this.tvDeathDay = tvDeathDay;
    this.tvPlaceOfBirth = tvPlaceOfBirth;
    this.tvProfession = tvProfession;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoarPeopleDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root gets no layout parameters from a parent until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoarPeopleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so bind receives the scroll view itself; attaching is then done
    // by hand when requested.
    View root = inflater.inflate(R.layout.activity_roar_people_details, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoarPeopleDetailsBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps in id the first view that was not found.
    int id;
    // Ids here are camelCase names such as ivActorImage. The first id that is not found ends the
    // block, and that id is the one reported.
    missingId: {
      id = R.id.ivActorImage;
      ImageView ivActorImage = ViewBindings.findChildViewById(rootView, id);
      if (ivActorImage == null) {
        break missingId;
      }

      id = R.id.llBiography;
      LinearLayout llBiography = ViewBindings.findChildViewById(rootView, id);
      if (llBiography == null) {
        break missingId;
      }

      id = R.id.llDeathDay;
      LinearLayout llDeathDay = ViewBindings.findChildViewById(rootView, id);
      if (llDeathDay == null) {
        break missingId;
      }

      id = R.id.roarAppTitle;
      // Looked up as a plain View because its type is not checked here; it is only handed on to
      // the nested binding's bind.
      View roarAppTitle = ViewBindings.findChildViewById(rootView, id);
      if (roarAppTitle == null) {
        break missingId;
      }
      // The included section is bound right away, before rvMovies is checked. The nested binding
      // therefore exists before the remaining lookups run, even if a later lookup fails.
      RoarAppTitleBinding binding_roarAppTitle = RoarAppTitleBinding.bind(roarAppTitle);

      id = R.id.rvMovies;
      RecyclerView rvMovies = ViewBindings.findChildViewById(rootView, id);
      if (rvMovies == null) {
        break missingId;
      }

      id = R.id.tvActorName;
      TextView tvActorName = ViewBindings.findChildViewById(rootView, id);
      if (tvActorName == null) {
        break missingId;
      }

      id = R.id.tvBiography;
      TextView tvBiography = ViewBindings.findChildViewById(rootView, id);
      if (tvBiography == null) {
        break missingId;
      }

      id = R.id.tvBiographyButton;
      TextView tvBiographyButton = ViewBindings.findChildViewById(rootView, id);
      if (tvBiographyButton == null) {
        break missingId;
      }

      id = R.id.tvBirthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tvDeathDay;
      TextView tvDeathDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDeathDay == null) {
        break missingId;
      }

      id = R.id.tvPlaceOfBirth;
      TextView tvPlaceOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceOfBirth == null) {
        break missingId;
      }

      id = R.id.tvProfession;
      TextView tvProfession = ViewBindings.findChildViewById(rootView, id);
      if (tvProfession == null) {
        break missingId;
      }

      // Casting to NestedScrollView throws ClassCastException if the tree passed in has a
      // different root type.
      return new ActivityRoarPeopleDetailsBinding((NestedScrollView) rootView, ivActorImage,
          llBiography, llDeathDay, binding_roarAppTitle, rvMovies, tvActorName, tvBiography,
          tvBiographyButton, tvBirthday, tvDeathDay, tvPlaceOfBirth, tvProfession);
    }
    // Turns the failing int id into its resource name, so the message says which required view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
