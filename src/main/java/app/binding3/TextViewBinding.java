/*
 * Binds a small text layout with a child title, a description text, an image and a description
 * container to final typed fields. inflate creates the tree and passes it to bind. bind looks the
 * four children up in order and returns a complete binding or throws naming the first absent id.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;

public final class TextViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView childTitle;

  @NonNull
  public final TextView descOpTv;

  @NonNull
  public final ImageView img;

  /**
   * llDesc is a container separate from the root. descOpTv is found from the root, so whether it
   * sits inside llDesc is not relied on here.
   */
  @NonNull
  public final LinearLayout llDesc;

  public TextViewBinding(@NonNull LinearLayout rootView, @NonNull TextView childTitle,
      @NonNull TextView descOpTv, @NonNull ImageView img, @NonNull LinearLayout llDesc) {
    this.rootView = rootView;
    this.childTitle = childTitle;
    this.descOpTv = descOpTv;
    this.img = img;
    this.llDesc = llDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached. It is added to parent only when attachToParent is true,
    // which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // With child_title and img both absent, the break at child_title fires first, and only that
      // id is reported.
      id = R.id.child_title;
      TextView childTitle = ViewBindings.findChildViewById(rootView, id);
      if (childTitle == null) {
        break missingId;
      }

      id = R.id.desc_op_tv;
      TextView descOpTv = ViewBindings.findChildViewById(rootView, id);
      if (descOpTv == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.ll_desc;
      LinearLayout llDesc = ViewBindings.findChildViewById(rootView, id);
      if (llDesc == null) {
        break missingId;
      }

      // The LinearLayout cast runs only when all four children have been found.
      return new TextViewBinding((LinearLayout) rootView, childTitle, descOpTv, img, llDesc);
    }
    // Resolving the name can itself throw Resources.NotFoundException when the id is unknown to
    // these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
