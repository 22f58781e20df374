/*
 * Binds the pop_win_search_tip layout: a LinearLayout root with one tip image view. The inflate
 * overloads create the tree and call bind. bind finds the image and builds the binding, or throws
 * naming iv_tip when it is absent.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;

public final class PopWinSearchTipBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivTip;

  public PopWinSearchTipBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTip) {
    this.rootView = rootView;
    this.ivTip = ivTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopWinSearchTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWinSearchTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the view is attached below only when attachToParent
    // is true, so parent must then be non-null.
    View root = inflater.inflate(R.layout.pop_win_search_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWinSearchTipBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id left in id.
    int id;
    // There is a single lookup, so a break can only come from iv_tip, and that is always the id
    // named in the exception.
    missingId: {
      id = R.id.iv_tip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      return new PopWinSearchTipBinding((LinearLayout) rootView, ivTip);
    }
    // The message uses the resource name that getResourceName returns for iv_tip, not its numeric
    // value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
