/*
 * Binds the activity_submit_instruction_error layout, a RelativeLayout root with a title, an error
 * area, a back image, a title bar and two text views, one of them a submit control. inflate builds
 * the layout and hands it to bind. bind looks up the children in order, reusing the root itself
 * for the header field, and throws, naming the first id it cannot find.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ky.medical.reference.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SubmitInstructionErrorBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView appHeaderTitle;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView textDrugName;

  public SubmitInstructionErrorBinding(@NonNull RelativeLayout root,
      @NonNull TextView appHeaderTitle, @NonNull LinearLayout errorLayout,
      @NonNull RelativeLayout header, @NonNull ImageView imgBack, @NonNull RelativeLayout rlTitle,
      @NonNull TextView submit, @NonNull TextView textDrugName) {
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
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static SubmitInstructionErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubmitInstructionErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachToRoot stays false. The root is added to the
    // parent only by the addView call that follows.
    View root = inflater.inflate(R.layout.activity_submit_instruction_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubmitInstructionErrorBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break leaves it at the first missing view, reported by
    // the code after this block.
    missingId: {
      id = R.id.app_header_title;
      TextView appHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (appHeaderTitle == null) {
        break missingId;
      }

      id = R.id.errorLayout;
      LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      // The header id sits on the root view itself, so header is the same RelativeLayout object as
      // root and needs no lookup or null check.
      RelativeLayout header = (RelativeLayout) rootView;

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.rlTitle;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.textDrugName;
      TextView textDrugName = ViewBindings.findChildViewById(rootView, id);
      if (textDrugName == null) {
        break missingId;
      }

      // root and header are passed the same object, and code changing one changes the other.
      return new SubmitInstructionErrorBinding((RelativeLayout) rootView, appHeaderTitle,
          errorLayout, header, imgBack, rlTitle, submit, textDrugName);
    }
    // Reached only through break. The resource name of the failed id is added to the message, for
    // example the name of R.id.submit when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
