/*
 * Binds the layout_no_result layout: a LinearLayout root and three TextViews found by id. bind
 * checks isyuanyan_result, result_name and text_result_name in that order, and throws a
 * NullPointerException naming the first one absent. The inflate overloads inflate the layout
 * unattached, add it to the parent only on request, and finish in bind.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;

/**
 * A view binding class for the layout {@code layout_no_result.xml}. Provides access
 * to the views in the corresponding layout.
 *
 * <p>To get an instance of this class, call the static {@code bind} or {@code inflate} method.
 */
public final class LayoutNoResultBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Looked up by the id isyuanyan_result, not by a name matching the field.
   */
  @NonNull
  public final TextView resultText;

  @NonNull
  public final TextView resultName;

  @NonNull
  public final TextView textResultName;

  public LayoutNoResultBinding(@NonNull LinearLayout rootView, @NonNull TextView resultText,
      @NonNull TextView resultName, @NonNull TextView textResultName) {
    this.rootView = rootView;
    this.resultText = resultText;
    this.resultName = resultName;
    this.textResultName = textResultName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoResultBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource name.
    int id;
    // id is updated before each search, so the code after the block reports the view whose lookup
    // returned null; later lookups are skipped.
    missingId: {
      id = R.id.isyuanyan_result;
      TextView resultText = ViewBindings.findChildViewById(rootView, id);
      if (resultText == null) {
        break missingId;
      }

      id = R.id.result_name;
      TextView resultName = ViewBindings.findChildViewById(rootView, id);
      if (resultName == null) {
        break missingId;
      }

      id = R.id.text_result_name;
      TextView textResultName = ViewBindings.findChildViewById(rootView, id);
      if (textResultName == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a LinearLayout.
      return new LayoutNoResultBinding((LinearLayout) rootView, resultText, resultName,
          textResultName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutNoResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_no_result, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
