/*
 * Binds the food_taboo_detail layout: a RelativeLayout root with seven text views and an included
 * top section exposed as its own nested binding. inflate builds the tree and calls bind. bind
 * resolves the children in a fixed order and binds the included section as soon as it is found.
 * Any view that cannot be found, at either level, stops the process with an exception.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ky.medical.reference.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FoodTabooDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView clinical;

  @NonNull
  public final TextView drug;

  @NonNull
  public final TextView explain;

  @NonNull
  public final TextView food;

  @NonNull
  public final TextView grade;

  /**
   * A nested binding for the view with id header, not the view itself. Its own fields give access
   * to the children of the included layout.
   */
  @NonNull
  public final IncludeTopBinding header;

  @NonNull
  public final TextView resource;

  @NonNull
  public final TextView textExplain;

  public FoodTabooDetailBinding(@NonNull RelativeLayout root, @NonNull TextView clinical,
      @NonNull TextView drug, @NonNull TextView explain, @NonNull TextView food,
      @NonNull TextView grade, @NonNull IncludeTopBinding header, @NonNull TextView resource,
      @NonNull TextView textExplain) {
    this.root = root;
    this.clinical = clinical;
    this.drug = drug;
    this.explain = explain;
    this.food = food;
    this.grade = grade;
    this.header = header;
    this.resource = resource;
    this.textExplain = textExplain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FoodTabooDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FoodTabooDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params without attaching it. Attachment happens only
    // through the addView call when attachToParent is true.
    View root = inflater.inflate(R.layout.food_taboo_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FoodTabooDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from clinical through text_explain, and a break leaves id at the first missing
    // view, which the exception after the block names.
    missingId: {
      id = R.id.clinical;
      TextView clinical = ViewBindings.findChildViewById(rootView, id);
      if (clinical == null) {
        break missingId;
      }

      id = R.id.drug;
      TextView drug = ViewBindings.findChildViewById(rootView, id);
      if (drug == null) {
        break missingId;
      }

      id = R.id.explain;
      TextView explain = ViewBindings.findChildViewById(rootView, id);
      if (explain == null) {
        break missingId;
      }

      id = R.id.food;
      TextView food = ViewBindings.findChildViewById(rootView, id);
      if (food == null) {
        break missingId;
      }

      id = R.id.grade;
      TextView grade = ViewBindings.findChildViewById(rootView, id);
      if (grade == null) {
        break missingId;
      }

      id = R.id.header;
      // Found as a plain View because IncludeTopBinding.bind, not this method, checks its type and
      // inner children.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Binding the include happens before resource and text_explain are searched. A failure
      // inside IncludeTopBinding.bind therefore surfaces first, even if those later views are also
      // missing.
      IncludeTopBinding binding_header = IncludeTopBinding.bind(header);

      id = R.id.resource;
      TextView resource = ViewBindings.findChildViewById(rootView, id);
      if (resource == null) {
        break missingId;
      }

      id = R.id.text_explain;
      TextView textExplain = ViewBindings.findChildViewById(rootView, id);
      if (textExplain == null) {
        break missingId;
      }

      return new FoodTabooDetailBinding((RelativeLayout) rootView, clinical, drug, explain, food,
          grade, binding_header, resource, textExplain);
    }
    // Only this class's own lookups reach this point. A missing view inside the included header is
    // reported by IncludeTopBinding.bind instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
