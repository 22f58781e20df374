package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ky.medical.reference.R;

import e.p0_2;
import e.r0_2;
import r2.a_2;
import r2.b_2;

/**
 * Binds R.layout.drug_detail_header: four image views and a title, all required.
 */
public final class DrugDetailHeaderBinding implements a_2 {
  @p0_2
  public final RelativeLayout root;

  @p0_2
  public final ImageView appHeaderComment;

  @p0_2
  public final ImageView appHeaderFont;

  @p0_2
  public final ImageView appHeaderHerbPrice;

  @p0_2
  public final ImageView appHeaderLeft;

  @p0_2
  public final TextView appHeaderTitle;

  public DrugDetailHeaderBinding(@p0_2 RelativeLayout root,
      @p0_2 ImageView appHeaderComment, @p0_2 ImageView appHeaderFont,
      @p0_2 ImageView appHeaderHerbPrice, @p0_2 ImageView appHeaderLeft,
      @p0_2 TextView appHeaderTitle) {
    this.root = root;
    this.appHeaderComment = appHeaderComment;
    this.appHeaderFont = appHeaderFont;
    this.appHeaderHerbPrice = appHeaderHerbPrice;
    this.appHeaderLeft = appHeaderLeft;
    this.appHeaderTitle = appHeaderTitle;
  }

  @Override
  @p0_2
  public RelativeLayout getRoot() {
    return root;
  }

  @p0_2
  public static DrugDetailHeaderBinding inflate(@p0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @p0_2
  public static DrugDetailHeaderBinding inflate(@p0_2 LayoutInflater inflater,
      @r0_2 ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the result is this layout's root, not the parent; the parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.drug_detail_header, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @p0_2
  public static DrugDetailHeaderBinding bind(@p0_2 View rootView) {
    int id;
    // Check order decides which id is reported when several views are missing: app_header_comment
    // is tried first and app_header_title last.
    missingId: {
      id = R.id.app_header_comment;
      ImageView appHeaderComment = b_2.a(rootView, id);
      if (appHeaderComment == null) {
        break missingId;
      }

      id = R.id.app_header_font;
      ImageView appHeaderFont = b_2.a(rootView, id);
      if (appHeaderFont == null) {
        break missingId;
      }

      id = R.id.app_header_herb_price;
      ImageView appHeaderHerbPrice = b_2.a(rootView, id);
      if (appHeaderHerbPrice == null) {
        break missingId;
      }

      id = R.id.app_header_left;
      ImageView appHeaderLeft = b_2.a(rootView, id);
      if (appHeaderLeft == null) {
        break missingId;
      }

      id = R.id.app_header_title;
      TextView appHeaderTitle = b_2.a(rootView, id);
      if (appHeaderTitle == null) {
        break missingId;
      }

      // Reached only when every check passed; a root other than RelativeLayout fails the cast.
      return new DrugDetailHeaderBinding((RelativeLayout) rootView, appHeaderComment,
          appHeaderFont, appHeaderHerbPrice, appHeaderLeft, appHeaderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
