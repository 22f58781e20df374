/*
 * Binds the drug_search layout, whose root is a FrameLayout, to a ClearableEditText from the app's
 * widget package, a header LinearLayout, an ImageView, a FrameLayout under the ID layout_fragment,
 * a plain View, a RelativeLayout and a TextView. inflate creates the tree and calls bind, which
 * finds the children by ID one at a time and builds the object only when all are present. The
 * field frame is not a child: bind fills it with the root itself, so frame and rootView refer to
 * the same FrameLayout.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;
import com.ky.medical.reference.common.widget.view.ClearableEditText;

public final class DrugSearchBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ClearableEditText etKeyword;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final FrameLayout layoutFragment;

  @NonNull
  public final View layoutMask;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * Same object as rootView; bind assigns it by casting the root instead of searching by ID.
   */
  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final TextView textSearch;

  public DrugSearchBinding(@NonNull FrameLayout rootView, @NonNull ClearableEditText etKeyword,
      @NonNull LinearLayout header, @NonNull ImageView imgBack, @NonNull FrameLayout layoutFragment,
      @NonNull View layoutMask, @NonNull RelativeLayout rlTitle, @NonNull FrameLayout frame,
      @NonNull TextView textSearch) {
    this.rootView = rootView;
    this.etKeyword = etKeyword;
    this.header = header;
    this.imgBack = imgBack;
    this.layoutFragment = layoutFragment;
    this.layoutMask = layoutMask;
    this.rlTitle = rlTitle;
    this.frame = frame;
    this.textSearch = textSearch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrugSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrugSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation so the returned view is the drug_search root rather than
    // parent; parent, when given, only shapes layout parameters.
    View root = inflater.inflate(R.layout.drug_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrugSearchBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks with id set to its ID, so only the first missing view
    // is reported. Example: a missing img_back stops the block before layout_fragment,
    // layout_mask, rlTitle and text_search are searched.
    missingId: {
      id = R.id.et_keyword;
      ClearableEditText etKeyword = ViewBindings.findChildViewById(rootView, id);
      if (etKeyword == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.layout_fragment;
      FrameLayout layoutFragment = ViewBindings.findChildViewById(rootView, id);
      if (layoutFragment == null) {
        break missingId;
      }

      id = R.id.layout_mask;
      View layoutMask = ViewBindings.findChildViewById(rootView, id);
      if (layoutMask == null) {
        break missingId;
      }

      id = R.id.rlTitle;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      // Cast rather than looked up, so frame can never be missing and needs no break; a root that
      // is not a FrameLayout throws ClassCastException here, before text_search is searched.
      FrameLayout frame = (FrameLayout) rootView;

      id = R.id.text_search;
      TextView textSearch = ViewBindings.findChildViewById(rootView, id);
      if (textSearch == null) {
        break missingId;
      }

      return new DrugSearchBinding((FrameLayout) rootView, etKeyword, header, imgBack,
          layoutFragment, layoutMask, rlTitle, frame, textSearch);
    }
    // Only reached via break; the message carries the full resource name of the ID held in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
