/*
 * Binds layout_search_header, whose root is a single TextView, so no child lookups are needed.
 * Both fields hold that same root, and bind checks only for null and casts the view.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ky.medical.reference.R;

/**
 * A view binding object for an inflated layout.
 */
public final class SearchHeaderBinding implements ViewBinding {
  @NonNull
  public final TextView rootText;

  /**
   * Not found by id: it is the root TextView cast again, so it always equals rootText.
   */
  @NonNull
  public final TextView secondaryText;

  public SearchHeaderBinding(@NonNull TextView rootView, @NonNull TextView secondaryText) {
    this.rootText = rootView;
    this.secondaryText = secondaryText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootText;
  }

  @NonNull
  public static SearchHeaderBinding bind(@NonNull View rootView) {
    // With no id lookups to fail, this explicit check is the only guard against a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    TextView secondaryText = (TextView) rootView;

    return new SearchHeaderBinding((TextView) rootView, secondaryText);
  }

  @NonNull
  public static SearchHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // The cast only gives the null its type; the call still resolves to the three-argument
    // inflate.
    return inflate(inflater, (ViewGroup) null, false);
  }

  @NonNull
  public static SearchHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_search_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
