/*
 * Binds layout_more, a FrameLayout holding four TextView menu entries. inflate builds the tree and
 * delegates to bind. bind resolves each entry by id in a fixed order and throws on the first one
 * that is missing. The binding only stores references and keeps no other state.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;

/**
 * Binds the more menu (layout_more) included as more_menu in drug_notice_detail.
 */
public final class MoreMenuBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView cyvoVikText;

  @NonNull
  public final TextView footprintText;

  @NonNull
  public final TextView collectText;

  @NonNull
  public final TextView fontText;

  public MoreMenuBinding(@NonNull FrameLayout rootView, @NonNull TextView cyvoVikText, @NonNull TextView footprintText, @NonNull TextView collectText, @NonNull TextView fontText) {
    this.rootView = rootView;
    this.cyvoVikText = cyvoVikText;
    this.footprintText = footprintText;
    this.collectText = collectText;
    this.fontText = fontText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout params.
    // addView then runs only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreMenuBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left on the first null lookup, skipping the constructor. id keeps the
    // failing id for the error message below.
    missingId: {
      // Field names do not follow the ids: drug_db fills cyvoVikText, look_footprint fills
      // footprintText, my_collect fills collectText and text_font fills fontText.
      id = R.id.drug_db;
      TextView cyvoVikText = ViewBindings.findChildViewById(rootView, id);
      if (cyvoVikText == null) {
        break missingId;
      }

      id = R.id.look_footprint;
      TextView footprintText = ViewBindings.findChildViewById(rootView, id);
      if (footprintText == null) {
        break missingId;
      }

      id = R.id.my_collect;
      TextView collectText = ViewBindings.findChildViewById(rootView, id);
      if (collectText == null) {
        break missingId;
      }

      id = R.id.text_font;
      TextView fontText = ViewBindings.findChildViewById(rootView, id);
      if (fontText == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after all four children
      // were found.
      return new MoreMenuBinding((FrameLayout) rootView, cyvoVikText, footprintText, collectText, fontText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
