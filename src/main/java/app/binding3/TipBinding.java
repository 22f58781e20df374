/*
 * Binds the tishi layout, whose root is a LinearLayout, to seven typed children: six TextViews and
 * a ScrollView. bind checks their ids in a fixed order and constructs the binding only when all
 * seven exist; otherwise it throws with the first missing id's name. The inflate overloads build
 * the tree from the layout resource, optionally add it to a parent, and hand the root to bind.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;

/**
 * A view binding object for an inflated layout.
 */
public final class TipBinding implements ViewBinding {
  /**
   * The root LinearLayout that bind receives; getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootLinear;

  @NonNull
  public final TextView tishiContent;

  @NonNull
  public final TextView tishiContentAll;

  /**
   * Required under R.id.tishi_content_sv, an id that differs from the field name.
   */
  @NonNull
  public final ScrollView tishiContentScrollView;

  @NonNull
  public final TextView tishiMore;

  @NonNull
  public final TextView tishiTitle1;

  @NonNull
  public final TextView tishiTitle2;

  /**
   * Looked up under R.id.tishi_yes_tv.
   */
  @NonNull
  public final TextView tishiYesText;

  /**
   * Stores the eight views as passed; bind is what ensures each is present and non-null.
   */
  public TipBinding(@NonNull LinearLayout rootView, @NonNull TextView tishiContent,
      @NonNull TextView tishiContentAll, @NonNull ScrollView tishiContentScrollView,
      @NonNull TextView tishiMore, @NonNull TextView tishiTitle1, @NonNull TextView tishiTitle2,
      @NonNull TextView tishiYesText) {
    this.rootLinear = rootView;
    this.tishiContent = tishiContent;
    this.tishiContentAll = tishiContentAll;
    this.tishiContentScrollView = tishiContentScrollView;
    this.tishiMore = tishiMore;
    this.tishiTitle1 = tishiTitle1;
    this.tishiTitle2 = tishiTitle2;
    this.tishiYesText = tishiYesText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLinear;
  }

  /**
   * The root must be a LinearLayout containing all seven ids, or this throws.
   */
  @NonNull
  public static TipBinding bind(@NonNull View rootView) {
    // Holds the id being sought, so after an early break it names the missing child.
    int id;
    missingId: {
      // The walk stops at the first gap: if tishi_content and tishi_more are both missing, only
      // tishi_content is reported.
      id = R.id.tishi_content;
      TextView tishiContent = ViewBindings.findChildViewById(rootView, id);
      if (tishiContent == null) {
        break missingId;
      }

      id = R.id.tishi_content_all;
      TextView tishiContentAll = ViewBindings.findChildViewById(rootView, id);
      if (tishiContentAll == null) {
        break missingId;
      }

      id = R.id.tishi_content_sv;
      ScrollView tishiContentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (tishiContentScrollView == null) {
        break missingId;
      }

      id = R.id.tishi_more;
      TextView tishiMore = ViewBindings.findChildViewById(rootView, id);
      if (tishiMore == null) {
        break missingId;
      }

      id = R.id.tishi_title1;
      TextView tishiTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tishiTitle1 == null) {
        break missingId;
      }

      id = R.id.tishi_title2;
      TextView tishiTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tishiTitle2 == null) {
        break missingId;
      }

      id = R.id.tishi_yes_tv;
      TextView tishiYesText = ViewBindings.findChildViewById(rootView, id);
      if (tishiYesText == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups pass, so a non-LinearLayout root fails here
      // with ClassCastException.
      return new TipBinding((LinearLayout) rootView, tishiContent, tishiContentAll,
          tishiContentScrollView, tishiMore, tishiTitle1, tishiTitle2, tishiYesText);
    }
    // Looks up the full resource name of the missing id so the exception message can name that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the inflated root is returned; a parent, if given, only shapes its
    // layout parameters.
    View root = inflater.inflate(R.layout.tishi, parent, false);
    // Manual attaching requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
