/*
 * Holds a LinearLayout root that contains a nested LinearLayout and a TextView. Both inflate
 * methods pass the inflated root to bind. bind looks up both children by id and returns a holder
 * only if each is found. Otherwise it throws a NullPointerException naming the missing id.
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

/**
 * View Binding 实现
 */
public final class ListFooterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * A LinearLayout found under layout_loading_more. It is a separate child inside the root, not
   * the root itself.
   */
  @NonNull
  public final LinearLayout loadingMore;

  @NonNull
  public final TextView loadMoreText;

  public ListFooterBinding(@NonNull LinearLayout root, @NonNull LinearLayout loadingMore,
      @NonNull TextView loadMoreText) {
    this.root = root;
    this.loadingMore = loadingMore;
    this.loadMoreText = loadMoreText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ListFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets a given parent set layout parameters without adding
    // the view. The explicit addView that follows runs only when attachToParent is true, and it
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.list_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListFooterBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup. After a break, it holds the id that was not found:
    // layout_loading_more is checked before tv_load_more, so a footer lacking both reports
    // layout_loading_more.
    int id;
    missingId: {
      id = R.id.layout_loading_more;
      LinearLayout loadingMore = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (loadingMore == null) {
        break missingId;
      }

      id = R.id.tv_load_more;
      TextView loadMoreText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (loadMoreText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups succeed, so a root of another
      // type ends in ClassCastException.
      return new ListFooterBinding((LinearLayout) rootView, loadingMore, loadMoreText);
    }
    // The missing id becomes its full resource name, which goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
