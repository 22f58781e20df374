/*
 * Holds typed references to the views of the activity_drug_grade layout: a LinearLayout root, plus
 * a FrameLayout, a RelativeLayout and an ImageView found by id beneath it. Both inflate overloads
 * inflate the layout and pass its root to bind. bind looks up each required child in a fixed order
 * and either builds the holder or throws, naming the first id it could not find. Callers install
 * the view from getRoot and then use the public final fields directly.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;

public final class ActivityDrugGradeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final ImageView ivFontSize;

  public ActivityDrugGradeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout container, @NonNull RelativeLayout header,
      @NonNull ImageView ivFontSize) {
    this.rootView = rootView;
    this.container = container;
    this.header = header;
    this.ivFontSize = ivFontSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDrugGradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrugGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, and bind
    // needs that root. A non-null parent still supplies layout params, and the root is attached by
    // hand only when asked.
    View root = inflater.inflate(R.layout.activity_drug_grade, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDrugGradeBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.container;
      // If a view with id container exists but is not a FrameLayout, this cast throws
      // ClassCastException instead of the missing-view error.
      FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.iv_font_size;
      ImageView ivFontSize = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFontSize == null) {
        break missingId;
      }

      return new ActivityDrugGradeBinding((LinearLayout) rootView, container, header, ivFontSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
