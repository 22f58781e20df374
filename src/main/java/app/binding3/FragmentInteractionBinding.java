/*
 * Binds the fragment_interaction layout. inflate builds the tree, and bind fetches eleven required
 * child views by id before the constructor stores them beside the RelativeLayout root. A single
 * missing view stops binding with a NullPointerException that names its resource, so a binding
 * object exists only when all eleven were found. The lookups share one id variable recording the
 * step in progress, and the failure path reads that variable.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ky.medical.reference.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentInteractionBinding implements ViewBinding {
  /**
   * Kept as RelativeLayout so getRoot returns that type directly.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout antibacterialBtn;

  @NonNull
  public final RelativeLayout foodTabooBtn;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final ImageView headerRight;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final ImageView image0;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final RelativeLayout interaction;

  @NonNull
  public final RelativeLayout peiwujinji;

  /**
   * Assigns each view exactly as given. No lookup or null check happens here, so a caller using
   * the constructor directly must pass views from one tree.
   */
  public FragmentInteractionBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout antibacterialBtn, @NonNull RelativeLayout foodTabooBtn,
      @NonNull RelativeLayout header, @NonNull ImageView headerRight,
      @NonNull TextView headerTitle, @NonNull ImageView image0, @NonNull ImageView image1,
      @NonNull ImageView image2, @NonNull ImageView image3, @NonNull RelativeLayout interaction,
      @NonNull RelativeLayout peiwujinji) {
    this.rootView = rootView;
    this.antibacterialBtn = antibacterialBtn;
    this.foodTabooBtn = foodTabooBtn;
    this.header = header;
    this.headerRight = headerRight;
    this.headerTitle = headerTitle;
    this.image0 = image0;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.interaction = interaction;
    this.peiwujinji = peiwujinji;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent the root gets no container LayoutParams; those come from whatever ViewGroup
   * it is added to later.
   */
  @NonNull
  public static FragmentInteractionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInteractionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the returned view as the layout root rather than parent, while
    // parent still shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_interaction, parent, false);
    // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInteractionBinding bind(@NonNull View rootView) {
    // Holds the id of the current step so the code after the block can report which lookup failed.
    int id;
    missingId: {
      // The order of these steps decides which id is reported when several are absent, because the
      // block is left at the first null.
      id = R.id.antibacterial_btn;
      RelativeLayout antibacterialBtn = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (antibacterialBtn == null) {
        break missingId;
      }

      id = R.id.food_taboo_btn;
      RelativeLayout foodTabooBtn = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (foodTabooBtn == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_right;
      // The cast expects an ImageView under this id; a view of another class throws
      // ClassCastException here instead of reaching the missing-view message.
      ImageView headerRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (headerRight == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.image0;
      ImageView image0 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image0 == null) {
        break missingId;
      }

      id = R.id.image1;
      ImageView image1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image3;
      ImageView image3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.interqaction;
      RelativeLayout interaction = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (interaction == null) {
        break missingId;
      }

      id = R.id.peiwujinji;
      RelativeLayout peiwujinji = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (peiwujinji == null) {
        break missingId;
      }

      // Every argument was checked non-null above. The root cast requires the layout's top element
      // to be a RelativeLayout.
      return new FragmentInteractionBinding((RelativeLayout) rootView, antibacterialBtn,
          foodTabooBtn, header, headerRight, headerTitle, image0, image1, image2,
          image3, interaction, peiwujinji);
    }
    // Resolves the id from the failed step to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
