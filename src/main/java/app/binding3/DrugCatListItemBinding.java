/*
 * Holds the three child views of one list row whose root is a RelativeLayout: a TextView and two
 * ImageViews. Both inflate methods end in bind, which finds each child by id and builds the holder
 * only when all three exist, so every field is non-null once an instance exists.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ky.medical.reference.R;

/**
 * View Binding 实现
 */
public final class DrugCatListItemBinding implements ViewBinding {
  /**
   * The row's root view, which getRoot returns. bind obtains it by casting the view it is given,
   * so that view must be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView lock;

  @NonNull
  public final TextView name;

  public DrugCatListItemBinding(@NonNull RelativeLayout root, @NonNull ImageView arrow,
      @NonNull ImageView lock, @NonNull TextView name) {
    this.root = root;
    this.arrow = arrow;
    this.lock = lock;
    this.name = name;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static DrugCatListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrugCatListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a given parent only supplies layout parameters. When
    // attachToParent is true, addView attaches the row and parent must not be null.
    View root = inflater.inflate(R.layout.s_drug_cat_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrugCatListItemBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so after a break it names the first missing view in lookup
    // order. For example, a row lacking both lock and name reports the lock id, because lock is
    // looked up first.
    int id;
    missingId: {
      id = R.id.iv_arrow;
      ImageView arrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.lock;
      ImageView lock = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (lock == null) {
        break missingId;
      }

      id = R.id.s_drug_list_item_name;
      TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a RelativeLayout
      // fails here with ClassCastException, not with the missing-view message.
      return new DrugCatListItemBinding((RelativeLayout) rootView, arrow, lock, name);
    }
    // getResourceName gives the full resource name, in the form package:id/entry, which makes the
    // message say which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
