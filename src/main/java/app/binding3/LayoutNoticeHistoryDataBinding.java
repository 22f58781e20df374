/*
 * Binds the layout_notice_history_data layout into fields for a time and a title text view. The
 * inflate paths inflate the layout and hand it to bind. bind looks up tv_time first and then
 * tv_title, and throws for the first one it cannot find.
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

public final class LayoutNoticeHistoryDataBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    public LayoutNoticeHistoryDataBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull TextView textView2) {
        this.root = linearLayout;
        this.tvTime = textView;
        this.tvTitle = textView2;
    }

    @NonNull
    public static LayoutNoticeHistoryDataBinding bind(@NonNull View view) {
        // Because id tracks the current lookup, the message names tv_time if that view is missing
        // and names tv_title only if tv_time was found.
        int id = R.id.tv_time;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = R.id.tv_title;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView2 != null) {
                // The root is cast to LinearLayout, so a root of another type fails with
                // ClassCastException.
                return new LayoutNoticeHistoryDataBinding((LinearLayout) view, textView, textView2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static LayoutNoticeHistoryDataBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateInto(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutNoticeHistoryDataBinding inflateInto(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // When attachToParent is true, viewGroup must not be null, because the inflated view is
        // added to it below.
        View inflate = layoutInflater.inflate(R.layout.layout_notice_history_data, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }
}
