package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ky.medical.reference.R;

import e.p0_2;
import e.r0_2;
import r2.a_2;
import r2.b_2;

/**
 * Binds R.layout.food_taboo_detail; header is an included layout exposed as its own
 * IncludeTopBinding rather than a plain view.
 */
public final class FoodTabooDetailBinding implements a_2 {
  @p0_2
  public final RelativeLayout root;

  @p0_2
  public final TextView clinical;

  @p0_2
  public final TextView drug;

  @p0_2
  public final TextView explain;

  @p0_2
  public final TextView food;

  @p0_2
  public final TextView grade;

  @p0_2
  public final IncludeTopBinding header;

  @p0_2
  public final TextView resource;

  @p0_2
  public final TextView textExplain;

  public FoodTabooDetailBinding(@p0_2 RelativeLayout root, @p0_2 TextView clinical,
      @p0_2 TextView drug, @p0_2 TextView explain, @p0_2 TextView food,
      @p0_2 TextView grade, @p0_2 IncludeTopBinding header, @p0_2 TextView resource,
      @p0_2 TextView textExplain) {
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
  @p0_2
  public RelativeLayout getRoot() {
    return root;
  }

  @p0_2
  public static FoodTabooDetailBinding inflate(@p0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @p0_2
  public static FoodTabooDetailBinding inflate(@p0_2 LayoutInflater inflater,
      @r0_2 ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives this layout's root and not the parent.
    View root = inflater.inflate(R.layout.food_taboo_detail, parent, false);
    if (attachToParent) {
      // A null parent throws NullPointerException here when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @p0_2
  public static FoodTabooDetailBinding bind(@p0_2 View rootView) {
    int id;
    // The first null result stops the chain with id naming that view; views after it are never
    // looked up.
    missingId: {
      id = R.id.clinical;
      TextView clinical = b_2.a(rootView, id);
      if (clinical == null) {
        break missingId;
      }

      id = R.id.drug;
      TextView drug = b_2.a(rootView, id);
      if (drug == null) {
        break missingId;
      }

      id = R.id.explain;
      TextView explain = b_2.a(rootView, id);
      if (explain == null) {
        break missingId;
      }

      id = R.id.food;
      TextView food = b_2.a(rootView, id);
      if (food == null) {
        break missingId;
      }

      id = R.id.grade;
      TextView grade = b_2.a(rootView, id);
      if (grade == null) {
        break missingId;
      }

      id = R.id.header;
      View header = b_2.a(rootView, id);
      if (header == null) {
        break missingId;
      }
      // This runs before resource and text_explain are checked, so IncludeTopBinding.bind is
      // invoked even when one of those is missing.
      IncludeTopBinding binding_header = IncludeTopBinding.bind(header);

      id = R.id.resource;
      TextView resource = b_2.a(rootView, id);
      if (resource == null) {
        break missingId;
      }

      id = R.id.text_explain;
      TextView textExplain = b_2.a(rootView, id);
      if (textExplain == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new FoodTabooDetailBinding((RelativeLayout) rootView, clinical, drug, explain, food,
          grade, binding_header, resource, textExplain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
