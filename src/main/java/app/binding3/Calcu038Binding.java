/*
 * Binds the calculator layout, whose root is a DampScrollView, to typed fields for its two
 * CornerListView children, a grade list and a signs list. Inflating and binding follow the same
 * path: inflate creates the views, and bind finds both lists and throws if either is absent.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;
import com.ky.medical.reference.common.widget.CornerListView;
import com.ky.medical.reference.common.widget.DampScrollView;

public final class Calcu038Binding implements ViewBinding {
  @NonNull
  public final DampScrollView rootView;

  @NonNull
  public final CornerListView gradeList;

  @NonNull
  public final CornerListView signsList;

  public Calcu038Binding(@NonNull DampScrollView rootView, @NonNull CornerListView gradeList,
      @NonNull CornerListView signsList) {
    this.rootView = rootView;
    this.gradeList = gradeList;
    this.signsList = signsList;
  }

  @Override
  @NonNull
  public DampScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static Calcu038Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Calcu038Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.calcu_038, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Calcu038Binding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Lookups run in field order and stop at the first null, so if both lists are missing only the
    // grade list id is reported.
    missingId: {
      id = R.id.calcu_038_lv_grade;
      CornerListView gradeList = ViewBindings.findChildViewById(rootView, id);
      if (gradeList == null) {
        break missingId;
      }

      id = R.id.calcu_038_lv_signs_symptoms;
      CornerListView signsList = ViewBindings.findChildViewById(rootView, id);
      if (signsList == null) {
        break missingId;
      }

      // The root is cast only after both lists were found; a root that is not a DampScrollView
      // fails here with ClassCastException rather than with the missing-view message.
      return new Calcu038Binding((DampScrollView) rootView, gradeList, signsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
