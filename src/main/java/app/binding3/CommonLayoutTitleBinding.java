/*
 * Binds the common_layout_title layout: a RelativeLayout root with a title TextView found under
 * drug_db_title and a back ImageView found under img_back. bind checks those two children and then
 * builds the binding, using the root itself for both rootView and include.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;

public final class CommonLayoutTitleBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView cyvoVikTitle;

  /**
   * bind sets this to the same RelativeLayout as rootView, so both fields refer to one object.
   */
  @NonNull
  public final RelativeLayout include;

  @NonNull
  public final ImageView imgBack;

  /**
   * Parameter order differs from field order: imgBack comes third and include last, so positional
   * callers must follow this signature.
   */
  public CommonLayoutTitleBinding(@NonNull RelativeLayout rootView, @NonNull TextView cyvoVikTitle,
      @NonNull ImageView imgBack, @NonNull RelativeLayout include) {
    this.rootView = rootView;
    this.cyvoVikTitle = cyvoVikTitle;
    this.include = include;
    this.imgBack = imgBack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLayoutTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLayoutTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_layout_title, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLayoutTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.drug_db_title;
      TextView cyvoVikTitle = ViewBindings.findChildViewById(rootView, id);
      if (cyvoVikTitle == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, before the binding
      // exists.
      return new CommonLayoutTitleBinding((RelativeLayout) rootView, cyvoVikTitle, imgBack, (RelativeLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
