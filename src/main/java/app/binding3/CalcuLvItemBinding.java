/*
 * Binds the calcu_lv_item layout: a RelativeLayout root with one ImageView and one TextView, both
 * required. bind looks them up once, so callers can use the two fields rather than searching the
 * view tree again.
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

public final class CalcuLvItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView calcuLvItemIvState;

  @NonNull
  public final TextView calcuLvItemTvContent;

  public CalcuLvItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView calcuLvItemIvState, @NonNull TextView calcuLvItemTvContent) {
    this.rootView = rootView;
    this.calcuLvItemIvState = calcuLvItemIvState;
    this.calcuLvItemTvContent = calcuLvItemTvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalcuLvItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalcuLvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent with attachToParent false gives the view layout parameters from that parent
    // without adding it. The caller then decides where the view is attached.
    View root = inflater.inflate(R.layout.calcu_lv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalcuLvItemBinding bind(@NonNull View rootView) {
    // On a failed lookup, id still holds the id of the missing view.
    int id;
    // There are only two lookups. If the image is missing, the text is never searched, and the
    // exception names calcu_lv_item_iv_state.
    missingId: {
      id = R.id.calcu_lv_item_iv_state;
      ImageView calcuLvItemIvState = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (calcuLvItemIvState == null) {
        break missingId;
      }

      id = R.id.calcu_lv_item_tv_content;
      TextView calcuLvItemTvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (calcuLvItemTvContent == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, even though both children
      // were found.
      return new CalcuLvItemBinding((RelativeLayout) rootView, calcuLvItemIvState,
          calcuLvItemTvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
