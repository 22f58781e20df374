/*
 * Gives typed access to the layout_foot_print_notice_item layout: a LinearLayout root with two
 * TextViews, one for a notice name and one for a date. The inflate methods create the views and
 * pass the root to bind. bind finds foot_notice_name and then notice_date, and throws naming
 * whichever id it could not find first.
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

public final class LayoutFootPrintNoticeItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView footNoticeName;

  @NonNull
  public final TextView noticeDate;

  public LayoutFootPrintNoticeItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView footNoticeName, @NonNull TextView noticeDate) {
    this.rootView = rootView;
    this.footNoticeName = footNoticeName;
    this.noticeDate = noticeDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFootPrintNoticeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root with no parent; it stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFootPrintNoticeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attaching happens in addView below.
    View root = inflater.inflate(R.layout.layout_foot_print_notice_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFootPrintNoticeItemBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing; id then names that view.
    int id;
    missingId: {
      id = R.id.foot_notice_name;
      TextView footNoticeName = ViewBindings.findChildViewById(rootView, id);
      if (footNoticeName == null) {
        break missingId;
      }

      id = R.id.notice_date;
      TextView noticeDate = ViewBindings.findChildViewById(rootView, id);
      if (noticeDate == null) {
        break missingId;
      }

      // Reached only when both text views were found; the cast needs the root to be a
      // LinearLayout.
      return new LayoutFootPrintNoticeItemBinding((LinearLayout) rootView, footNoticeName,
          noticeDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
