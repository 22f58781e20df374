/*
 * Holds a screen view tree whose root is a LinearLayout with six required children: a TextView, an
 * ImageView, two nested LinearLayouts, a FrameLayout and a RecyclerView. inflate builds the tree
 * and passes it to bind. bind resolves each child by id in a fixed order and fails on the first
 * one that is absent, so a returned instance always has every field set.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;

public final class FragmentKnowledgeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView etContent;

  @NonNull
  public final ImageView imgButton;

  @NonNull
  public final LinearLayout layoutButton;

  @NonNull
  public final FrameLayout layoutFragment;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final RecyclerView rvTitleList;

  public FragmentKnowledgeBinding(@NonNull LinearLayout rootView, @NonNull TextView etContent,
      @NonNull ImageView imgButton, @NonNull LinearLayout layoutButton,
      @NonNull FrameLayout layoutFragment, @NonNull LinearLayout layoutSearch,
      @NonNull RecyclerView rvTitleList) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.imgButton = imgButton;
    this.layoutButton = layoutButton;
    this.layoutFragment = layoutFragment;
    this.layoutSearch = layoutSearch;
    this.rvTitleList = rvTitleList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKnowledgeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the tree comes back detached with the layout's own root parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKnowledgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout parameters; attaching is left to
    // addView, which throws NullPointerException when parent is null and attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_knowledge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKnowledgeBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its resource name.
    int id;
    missingId: {
      id = R.id.et_content;
      // findChildViewById returns null when no descendant carries the id. Because id was set just
      // before the lookup, the break leaves it naming this view.
      TextView etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.img_button;
      ImageView imgButton = ViewBindings.findChildViewById(rootView, id);
      if (imgButton == null) {
        break missingId;
      }

      id = R.id.layout_button;
      LinearLayout layoutButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutButton == null) {
        break missingId;
      }

      id = R.id.layout_fragment;
      FrameLayout layoutFragment = ViewBindings.findChildViewById(rootView, id);
      if (layoutFragment == null) {
        break missingId;
      }

      id = R.id.layout_search;
      LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.rv_title_list;
      RecyclerView rvTitleList = ViewBindings.findChildViewById(rootView, id);
      if (rvTitleList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when all six
      // children were found.
      return new FragmentKnowledgeBinding((LinearLayout) rootView, etContent, imgButton,
          layoutButton, layoutFragment, layoutSearch, rvTitleList);
    }
    // If et_content is present but img_button is not, id is R.id.img_button here, so the message
    // names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
