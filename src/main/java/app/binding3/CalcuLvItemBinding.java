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
 * Binding for the calcu_lv_item layout: a state icon and a content text under a RelativeLayout
 * root.
 */
public final class CalcuLvItemBinding implements a_2 {
  @p0_2
  public final RelativeLayout rootView;

  @p0_2
  public final ImageView calcuLvItemIvState;

  @p0_2
  public final TextView calcuLvItemTvContent;

  public CalcuLvItemBinding(@p0_2 RelativeLayout rootView,
      @p0_2 ImageView calcuLvItemIvState, @p0_2 TextView calcuLvItemTvContent) {
    this.rootView = rootView;
    this.calcuLvItemIvState = calcuLvItemIvState;
    this.calcuLvItemTvContent = calcuLvItemTvContent;
  }

  @Override
  @p0_2
  public RelativeLayout getRoot() {
    return rootView;
  }

  @p0_2
  public static CalcuLvItemBinding inflate(@p0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @p0_2
  public static CalcuLvItemBinding inflate(@p0_2 LayoutInflater inflater,
      @r0_2 ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params, and inflate returns the layout's own root for
    // bind to search.
    View root = inflater.inflate(R.layout.calcu_lv_item, parent, false);
    // attachToParent true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @p0_2
  public static CalcuLvItemBinding bind(@p0_2 View rootView) {
    // On a failed lookup, id still holds the id of the missing view.
    int id;
    missingId: {
      id = R.id.calcu_lv_item_iv_state;
      ImageView calcuLvItemIvState = (ImageView) b_2.a(rootView, id);
      if (calcuLvItemIvState == null) {
        break missingId;
      }

      id = R.id.calcu_lv_item_tv_content;
      TextView calcuLvItemTvContent = (TextView) b_2.a(rootView, id);
      if (calcuLvItemTvContent == null) {
        break missingId;
      }

      // Casting after the lookups means a wrong root type surfaces as ClassCastException, not as a
      // missing-ID error.
      return new CalcuLvItemBinding((RelativeLayout) rootView, calcuLvItemIvState,
          calcuLvItemTvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
