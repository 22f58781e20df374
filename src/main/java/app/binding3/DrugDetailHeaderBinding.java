/*
 * Binds the drug_detail_header layout, a RelativeLayout root with four image views and a title
 * text view. inflate builds the views and passes the root to bind. bind looks up each child by id
 * in order and either returns a fully populated binding or throws for the first view it cannot
 * find. Callers then wire behavior through the public fields.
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

public final class DrugDetailHeaderBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView appHeaderComment;

  @NonNull
  public final ImageView appHeaderFont;

  @NonNull
  public final ImageView appHeaderHerbPrice;

  @NonNull
  public final ImageView appHeaderLeft;

  @NonNull
  public final TextView appHeaderTitle;

  public DrugDetailHeaderBinding(@NonNull RelativeLayout root,
      @NonNull ImageView appHeaderComment, @NonNull ImageView appHeaderFont,
      @NonNull ImageView appHeaderHerbPrice, @NonNull ImageView appHeaderLeft,
      @NonNull TextView appHeaderTitle) {
    this.root = root;
    this.appHeaderComment = appHeaderComment;
    this.appHeaderFont = appHeaderFont;
    this.appHeaderHerbPrice = appHeaderHerbPrice;
    this.appHeaderLeft = appHeaderLeft;
    this.appHeaderTitle = appHeaderTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static DrugDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrugDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The view is attached afterward by addView when
    // attachToParent is true, and otherwise stays detached.
    View root = inflater.inflate(R.layout.drug_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrugDetailHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so at any break it names the view that was not found.
    // For example, if app_header_comment and app_header_font exist but app_header_herb_price does
    // not, the exception names app_header_herb_price.
    missingId: {
      id = R.id.app_header_comment;
      ImageView appHeaderComment = ViewBindings.findChildViewById(rootView, id);
      if (appHeaderComment == null) {
        break missingId;
      }

      id = R.id.app_header_font;
      ImageView appHeaderFont = ViewBindings.findChildViewById(rootView, id);
      if (appHeaderFont == null) {
        break missingId;
      }

      id = R.id.app_header_herb_price;
      ImageView appHeaderHerbPrice = ViewBindings.findChildViewById(rootView, id);
      if (appHeaderHerbPrice == null) {
        break missingId;
      }

      id = R.id.app_header_left;
      ImageView appHeaderLeft = ViewBindings.findChildViewById(rootView, id);
      if (appHeaderLeft == null) {
        break missingId;
      }

      id = R.id.app_header_title;
      TextView appHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (appHeaderTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout, and a different root type
      // fails with ClassCastException here.
      return new DrugDetailHeaderBinding((RelativeLayout) rootView, appHeaderComment,
          appHeaderFont, appHeaderHerbPrice, appHeaderLeft, appHeaderTitle);
    }
    // The resource name, of the form package:id/entry, makes the missing view identifiable without
    // looking up the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
