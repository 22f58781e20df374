/*
 * Binds the layout_empty layout: a RelativeLayout root with an ImageView, a Button and a TextView,
 * all required. bind finds them in that order and throws, naming the first absent id, if any is
 * missing.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ky.medical.reference.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutEmptyBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imageNoData;

  @NonNull
  public final Button submit;

  @NonNull
  public final TextView textHint;

  public LayoutEmptyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageNoData,
      @NonNull Button submit, @NonNull TextView textHint) {
    this.rootView = rootView;
    this.imageNoData = imageNoData;
    this.submit = submit;
    this.textHint = textHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that parent only provides layout parameters. It is added by addView
    // only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.layout_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyBinding bind(@NonNull View rootView) {
    // On a failed lookup, id still holds the id of the missing view.
    int id;
    // A successful pass returns from inside the labeled block. Reaching the lines after it
    // therefore means some lookup returned null.
    missingId: {
      id = R.id.image_no_data;
      ImageView imageNoData = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageNoData == null) {
        break missingId;
      }

      id = R.id.submit;
      // The cast to Button means a view of another type at R.id.submit fails with
      // ClassCastException rather than the missing-view message.
      Button submit = (Button) ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.text_hint;
      TextView textHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textHint == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new LayoutEmptyBinding((RelativeLayout) rootView, imageNoData, submit, textHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
