/*
 * Gives typed access to the nine views of layout_search_item under a LinearLayout root: the close,
 * clear, next and previous image buttons, two text inputs, the flip-over container, the find label
 * and the count text. inflate builds the tree and defers to bind. bind looks up each view in a
 * fixed order and stops at the first absent one. Construction therefore either yields every view
 * or throws, and callers never see null fields.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;
import com.ky.medical.reference.common.widget.view.ClearableEditText;

/**
 * Binds the find-in-page bar (layout_search_item) included as search_pop in the detail pages.
 */
public final class SearchPopBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView closePop;

  @NonNull
  public final ClearableEditText editSearchKey;

  @NonNull
  public final EditText editSearchKeyNew;

  @NonNull
  public final ImageView imgRightClear;

  @NonNull
  public final LinearLayout layoutFlipOver;

  @NonNull
  public final ImageView nexts;

  @NonNull
  public final ImageView previews;

  @NonNull
  public final TextView textFind;

  @NonNull
  public final TextView tvCount;

  public SearchPopBinding(@NonNull LinearLayout rootView, @NonNull ImageView closePop, @NonNull ClearableEditText editSearchKey, @NonNull EditText editSearchKeyNew, @NonNull ImageView imgRightClear, @NonNull LinearLayout layoutFlipOver, @NonNull ImageView nexts, @NonNull ImageView previews, @NonNull TextView textFind, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.closePop = closePop;
    this.editSearchKey = editSearchKey;
    this.editSearchKeyNew = editSearchKeyNew;
    this.imgRightClear = imgRightClear;
    this.layoutFlipOver = layoutFlipOver;
    this.nexts = nexts;
    this.previews = previews;
    this.textFind = textFind;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but the view is added only if attachToParent is true. In
    // that case the parent must be non-null.
    View root = inflater.inflate(R.layout.layout_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchPopBinding bind(@NonNull View rootView) {
    int id;
    // A break from any lookup skips the constructor. id is updated before each lookup, so the
    // message names the first missing id in the order close_pop through tv_count.
    missingId: {
      id = R.id.close_pop;
      ImageView closePop = ViewBindings.findChildViewById(rootView, id);
      if (closePop == null) {
        break missingId;
      }

      id = R.id.edit_search_key;
      // findChildViewById is generic, so the assignment casts the found view. A view under
      // edit_search_key that is not a ClearableEditText throws ClassCastException, not the
      // missing-view error.
      ClearableEditText editSearchKey = ViewBindings.findChildViewById(rootView, id);
      if (editSearchKey == null) {
        break missingId;
      }

      id = R.id.edit_search_key_new;
      // Both edit_search_key and edit_search_key_new are required. The layout must contain both
      // inputs even if a screen uses only one.
      EditText editSearchKeyNew = ViewBindings.findChildViewById(rootView, id);
      if (editSearchKeyNew == null) {
        break missingId;
      }

      id = R.id.img_right_clear;
      ImageView imgRightClear = ViewBindings.findChildViewById(rootView, id);
      if (imgRightClear == null) {
        break missingId;
      }

      id = R.id.layout_flip_over;
      // layout_flip_over must be a LinearLayout, because the lookup result is cast to that type.
      LinearLayout layoutFlipOver = ViewBindings.findChildViewById(rootView, id);
      if (layoutFlipOver == null) {
        break missingId;
      }

      id = R.id.nexts;
      ImageView nexts = ViewBindings.findChildViewById(rootView, id);
      if (nexts == null) {
        break missingId;
      }

      id = R.id.previews;
      ImageView previews = ViewBindings.findChildViewById(rootView, id);
      if (previews == null) {
        break missingId;
      }

      id = R.id.text_find;
      TextView textFind = ViewBindings.findChildViewById(rootView, id);
      if (textFind == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // Constructor arguments follow the field order, which matches the lookup order above.
      return new SearchPopBinding((LinearLayout) rootView, closePop, editSearchKey, editSearchKeyNew, imgRightClear, layoutFlipOver, nexts, previews, textFind, tvCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
