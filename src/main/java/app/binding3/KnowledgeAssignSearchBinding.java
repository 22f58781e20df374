/*
 * Binds the activity_knowledge_assign_search layout: a LinearLayout root, a ClearableEditText
 * search field, a nested header binding and a FrameLayout container. inflate builds the tree and
 * delegates to bind. bind checks the edit field, then the header, which it wraps through
 * AppHeaderBinding, then the container, and throws naming the first id it cannot resolve.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ky.medical.reference.R;
import com.ky.medical.reference.knowledge.widget.ClearableEditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class KnowledgeAssignSearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ClearableEditText contentEdit;

  @NonNull
  public final AppHeaderBinding header;

  @NonNull
  public final FrameLayout fragmentLayout;

  public KnowledgeAssignSearchBinding(@NonNull LinearLayout rootView,
      @NonNull ClearableEditText contentEdit, @NonNull AppHeaderBinding header,
      @NonNull FrameLayout fragmentLayout) {
    this.rootView = rootView;
    this.contentEdit = contentEdit;
    this.header = header;
    this.fragmentLayout = fragmentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KnowledgeAssignSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KnowledgeAssignSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters to the inflater; attaching is done below, and a
    // true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_knowledge_assign_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KnowledgeAssignSearchBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.et_content;
      // The search field is cast to ClearableEditText, so the layout must use that widget class
      // for et_content.
      ClearableEditText contentEdit = (ClearableEditText) ViewBindings.findChildViewById(rootView, id);
      if (contentEdit == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // AppHeaderBinding.bind runs before layout_fragment is looked up, so a problem inside the
      // header surfaces before a missing container would.
      AppHeaderBinding binding_header = AppHeaderBinding.bind(header);

      id = R.id.layout_fragment;
      FrameLayout fragmentLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (fragmentLayout == null) {
        break missingId;
      }

      // Reached only when the edit field, header and container are all present; the root must be a
      // LinearLayout.
      return new KnowledgeAssignSearchBinding((LinearLayout) rootView, contentEdit, binding_header,
          fragmentLayout);
    }
    // Example: if layout_fragment is absent, id holds R.id.layout_fragment when the block is left,
    // and that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
