/*
 * Holds the pop_search layout's LinearLayout root and its single ListView, search_list_lv, as
 * final fields. Both inflate overloads inflate the layout without attaching it during inflation
 * and then call bind. bind either finds the ListView and returns the binding, or throws a
 * NullPointerException naming search_list_lv.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;

public final class PopSearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ListView searchListLv;

  public PopSearchBinding(@NonNull LinearLayout rootView, @NonNull ListView searchListLv) {
    this.rootView = rootView;
    this.searchListLv = searchListLv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSearchBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing it is reported by its resource name.
    int id;
    missingId: {
      id = R.id.search_list_lv;
      ListView searchListLv = ViewBindings.findChildViewById(rootView, id);
      if (searchListLv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast, even though the
      // list was found.
      return new PopSearchBinding((LinearLayout) rootView, searchListLv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
