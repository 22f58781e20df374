/*
 * Holds a RelativeLayout root with a ListView and a LinearLayout. Both inflate methods pass the
 * new root to bind, which finds the two children by id and fails fast if either is absent.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ky.medical.reference.R;

/**
 * View Binding 实现
 */
public final class FavoriteListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ListView listView;

  /**
   * This field is found under the id no. It is a LinearLayout, and bind's cast fails if the layout
   * declares another type for that id.
   */
  @NonNull
  public final LinearLayout noData;

  public FavoriteListBinding(@NonNull RelativeLayout root, @NonNull ListView listView,
      @NonNull LinearLayout noData) {
    this.root = root;
    this.listView = listView;
    this.noData = noData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FavoriteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a given parent only supplies layout parameters. When
    // attachToParent is true, the root is added explicitly, and parent must then be non-null.
    View root = inflater.inflate(R.layout.my_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteListBinding bind(@NonNull View rootView) {
    // id keeps the last id tried. The ListView is looked up before no, so if both are absent, the
    // error names listView.
    int id;
    missingId: {
      id = R.id.listView;
      ListView listView = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.no;
      LinearLayout noData = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after both children are found. A root of another
      // type raises ClassCastException here.
      return new FavoriteListBinding((RelativeLayout) rootView, listView, noData);
    }
    // The failing id is turned into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
