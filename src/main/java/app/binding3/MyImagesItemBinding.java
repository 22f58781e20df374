/*
 * Binds a LinearLayout item with a title label and a custom grid view. inflate builds it from its
 * layout resource, and bind finds the grid and then the title by id. bind returns the binding when
 * both exist, and otherwise throws NullPointerException with the resource name of the first one
 * missing.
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
import com.ky.medical.reference.common.widget.view.MyImagesGridView;

public final class MyImagesItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MyImagesGridView gridview;

  @NonNull
  public final TextView title;

  public MyImagesItemBinding(@NonNull LinearLayout rootView,
      @NonNull MyImagesGridView gridview, @NonNull TextView title) {
    this.rootView = rootView;
    this.gridview = gridview;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyImagesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyImagesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing false only sets the root's layout params. addView then
    // attaches it on request, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.my_images_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyImagesItemBinding bind(@NonNull View rootView) {
    // Any lookup that fails leaves the block and reports the id it was looking for.
    int id;
    missingId: {
      id = R.id.gridview;
      MyImagesGridView gridview = ViewBindings.findChildViewById(rootView, id);
      if (gridview == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Example: if only title is absent, the gridview lookup passes, id is left as R.id.title,
      // and that name is the one reported.
      return new MyImagesItemBinding((LinearLayout) rootView, gridview, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
