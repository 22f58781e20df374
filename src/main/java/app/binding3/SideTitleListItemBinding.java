/*
 * Binds one side_title_list_item layout, whose root is a LinearLayout, to its single TextView
 * child. The inflate overloads create the layout and pass its root to bind. bind returns the
 * binding when that child is found and otherwise throws NullPointerException naming its id. A
 * separate binding is made per inflated item.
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

public final class SideTitleListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The only child reference; bind requests it as a TextView, so the view under
   * side_title_list_title must be one.
   */
  @NonNull
  public final TextView sideTitleListTitle;

  public SideTitleListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView sideTitleListTitle) {
    this.rootView = rootView;
    this.sideTitleListTitle = sideTitleListTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SideTitleListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SideTitleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; it must be non-null when attachToParent is true,
    // since the view is then added to it.
    View root = inflater.inflate(R.layout.side_title_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SideTitleListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // With one lookup, any break can only carry side_title_list_title.
    missingId: {
      id = R.id.side_title_list_title;
      TextView sideTitleListTitle = ViewBindings.findChildViewById(rootView, id);
      if (sideTitleListTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other type throws ClassCastException.
      return new SideTitleListItemBinding((LinearLayout) rootView, sideTitleListTitle);
    }
    // The id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
