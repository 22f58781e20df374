package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ky.medical.reference.R;
import e.p0_2;
import e.r0_2;
import r2.a_2;
import r2.b_2;

/**
 * Binding for layout_empty: an image, a Button and a hint text under a RelativeLayout root, all
 * required.
 */
public final class LayoutEmptyBinding implements a_2 {
  @p0_2
  public final RelativeLayout rootView;

  @p0_2
  public final ImageView imageNoData;

  @p0_2
  public final Button submit;

  @p0_2
  public final TextView textHint;

  public LayoutEmptyBinding(@p0_2 RelativeLayout rootView, @p0_2 ImageView imageNoData,
      @p0_2 Button submit, @p0_2 TextView textHint) {
    this.rootView = rootView;
    this.imageNoData = imageNoData;
    this.submit = submit;
    this.textHint = textHint;
  }

  @Override
  @p0_2
  public RelativeLayout getRoot() {
    return rootView;
  }

  @p0_2
  public static LayoutEmptyBinding inflate(@p0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @p0_2
  public static LayoutEmptyBinding inflate(@p0_2 LayoutInflater inflater,
      @r0_2 ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params, and inflate returns this layout's root for
    // bind.
    View root = inflater.inflate(R.layout.layout_empty, parent, false);
    // attachToParent true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @p0_2
  public static LayoutEmptyBinding bind(@p0_2 View rootView) {
    // On a failed lookup, id still holds the id of the missing view.
    int id;
    missingId: {
      id = R.id.image_no_data;
      ImageView imageNoData = (ImageView) b_2.a(rootView, id);
      if (imageNoData == null) {
        break missingId;
      }

      id = R.id.submit;
      // submit must be declared as a Button or a subclass. Any other type throws
      // ClassCastException rather than the missing-ID error.
      Button submit = (Button) b_2.a(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.text_hint;
      TextView textHint = (TextView) b_2.a(rootView, id);
      if (textHint == null) {
        break missingId;
      }

      return new LayoutEmptyBinding((RelativeLayout) rootView, imageNoData, submit, textHint);
    }
    // This is reached only through a break, so id names the first of image_no_data, submit and
    // text_hint that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
