/*
 * Binds activity_incompatibility_detail_more: a LinearLayout root, an included header wrapped as
 * AppHeaderBinding, and a LinearLayout with id layout_fragment. inflate builds the tree and calls
 * bind. bind looks up the header first and layout_fragment second, stops at the first absent view
 * and throws a NullPointerException with its resource name.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;

public final class IncompatibilityDetailMoreBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final AppHeaderBinding header;

  /**
   * Resolved from id layout_fragment; bind requires it, so it is never null in a built instance.
   */
  @NonNull
  public final LinearLayout layoutFragment;

  public IncompatibilityDetailMoreBinding(@NonNull LinearLayout root,
      @NonNull AppHeaderBinding header, @NonNull LinearLayout layoutFragment) {
    this.root = root;
    this.header = header;
    this.layoutFragment = layoutFragment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static IncompatibilityDetailMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncompatibilityDetailMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached only through the addView step below, never by inflate, so the returned
    // View is always this layout's root.
    View root = inflater.inflate(R.layout.activity_incompatibility_detail_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncompatibilityDetailMoreBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Runs before layout_fragment is looked up, so an exception from the nested bind is thrown
      // even when layout_fragment is also absent.
      AppHeaderBinding binding_header = AppHeaderBinding.bind(header);

      id = R.id.layout_fragment;
      LinearLayout layoutFragment = ViewBindings.findChildViewById(rootView, id);
      if (layoutFragment == null) {
        break missingId;
      }

      return new IncompatibilityDetailMoreBinding((LinearLayout) rootView, binding_header,
          layoutFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
