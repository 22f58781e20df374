package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ky.medical.reference.R;

import e.p0_2;
import e.r0_2;
import r2.a_2;
import r2.b_2;

/**
 * Holds the views of R.layout.activity_submit_instruction_error; every field is set once by the
 * constructor and never reassigned.
 */
public final class SubmitInstructionErrorBinding implements a_2 {
  @p0_2
  public final RelativeLayout root;

  @p0_2
  public final TextView appHeaderTitle;

  @p0_2
  public final LinearLayout errorLayout;

  @p0_2
  public final RelativeLayout header;

  @p0_2
  public final ImageView imgBack;

  @p0_2
  public final RelativeLayout rlTitle;

  @p0_2
  public final TextView submit;

  @p0_2
  public final TextView textDrugName;

  public SubmitInstructionErrorBinding(@p0_2 RelativeLayout root,
      @p0_2 TextView appHeaderTitle, @p0_2 LinearLayout errorLayout,
      @p0_2 RelativeLayout header, @p0_2 ImageView imgBack, @p0_2 RelativeLayout rlTitle,
      @p0_2 TextView submit, @p0_2 TextView textDrugName) {
    this.root = root;
    this.appHeaderTitle = appHeaderTitle;
    this.errorLayout = errorLayout;
    this.header = header;
    this.imgBack = imgBack;
    this.rlTitle = rlTitle;
    this.submit = submit;
    this.textDrugName = textDrugName;
  }

  @Override
  @p0_2
  public RelativeLayout getRoot() {
    return root;
  }

  @p0_2
  public static SubmitInstructionErrorBinding inflate(@p0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @p0_2
  public static SubmitInstructionErrorBinding inflate(@p0_2 LayoutInflater inflater,
      @r0_2 ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so bind always gets this layout's root; with attach true
    // the inflater would return the parent instead. The parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_submit_instruction_error, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @p0_2
  public static SubmitInstructionErrorBinding bind(@p0_2 View rootView) {
    int id;
    // A break leaves id at the first view found null, and the exception below names that id.
    missingId: {
      id = R.id.app_header_title;
      TextView appHeaderTitle = b_2.a(rootView, id);
      if (appHeaderTitle == null) {
        break missingId;
      }

      id = R.id.errorLayout;
      LinearLayout errorLayout = b_2.a(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      // header is the root view itself, so it needs no lookup and cannot be missing.
      RelativeLayout header = (RelativeLayout) rootView;

      id = R.id.img_back;
      ImageView imgBack = b_2.a(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.rlTitle;
      RelativeLayout rlTitle = b_2.a(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = b_2.a(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.textDrugName;
      TextView textDrugName = b_2.a(rootView, id);
      if (textDrugName == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws ClassCastException.
      return new SubmitInstructionErrorBinding((RelativeLayout) rootView, appHeaderTitle,
          errorLayout, header, imgBack, rlTitle, submit, textDrugName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
