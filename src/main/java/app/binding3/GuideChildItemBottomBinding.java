package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ky.medical.reference.R;

import e.p0_2;
import e.r0_2;
import r2.a_2;

/**
 * The layout is a single TextView with no children, so rootView and textView are one view.
 */
public final class GuideChildItemBottomBinding implements a_2 {
  @p0_2
  public final TextView rootView;

  @p0_2
  public final TextView textView;

  public GuideChildItemBottomBinding(@p0_2 TextView rootView, @p0_2 TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @p0_2
  public TextView getRoot() {
    return rootView;
  }

  @p0_2
  public static GuideChildItemBottomBinding inflate(@p0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @p0_2
  public static GuideChildItemBottomBinding inflate(
      @p0_2 LayoutInflater inflater,
      @r0_2 ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.guide_child_item_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @p0_2
  public static GuideChildItemBottomBinding bind(@p0_2 View rootView) {
    // A cast lets null through, so without this check a null root would produce a binding whose
    // fields are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    TextView textView = (TextView) rootView;
    return new GuideChildItemBottomBinding(textView, textView);
  }
}
