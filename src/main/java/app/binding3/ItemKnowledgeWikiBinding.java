/*
 * Gives typed access to the item_knowledge_wiki layout: a LinearLayout root with an image, a
 * background LinearLayout and a name TextView. bind looks up image, layout_bg and tv_name by id,
 * throwing on the first one missing. It sets the container field from the root itself instead of a
 * lookup.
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

public final class ItemKnowledgeWikiBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * Refers to the same object as rootView, since bind passes the root for both.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout layoutBg;

  @NonNull
  public final TextView tvName;

  public ItemKnowledgeWikiBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull LinearLayout container, @NonNull LinearLayout layoutBg, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.image = image;
    this.container = container;
    this.layoutBg = layoutBg;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKnowledgeWikiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKnowledgeWikiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; addView below attaches the root and needs parent to
    // be non-null.
    View root = inflater.inflate(R.layout.item_knowledge_wiki, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKnowledgeWikiBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing; id then names that view.
    int id;
    missingId: {
      // Example: if image is absent, id is R.id.image at the break, and the container cast and the
      // two later lookups never run.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root layout itself serves as the container.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.layout_bg;
      LinearLayout layoutBg = ViewBindings.findChildViewById(rootView, id);
      if (layoutBg == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // container appears twice: once as the root returned by getRoot and once as the container
      // field.
      return new ItemKnowledgeWikiBinding(container, image, container, layoutBg, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
