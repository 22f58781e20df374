/*
 * Holds typed references to the layout_foot_print_instruction_item layout: a LinearLayout root
 * with two text views, one for a notice name and one for a notice date. Both inflate overloads
 * inflate the layout and pass its root to bind. bind looks up both texts by ID and throws a
 * NullPointerException naming the first one that is missing.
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
 * ViewBinding implementation for R.layout.layout_foot_print_instruction_item.
 * <p>Views:</p>
 * <ul>
 * 	<li>R.id.foot_notice_name (TextView)</li>
 * 	<li>R.id.notice_date (TextView)</li>
 * </ul>
 */
public final class FootPrintInstructionItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView footNoticeName;

    @NonNull
    public final TextView noticeDate;

    public FootPrintInstructionItemBinding(@NonNull LinearLayout root, @NonNull TextView footNoticeName, @NonNull TextView noticeDate) {
        this.root = root;
        this.footNoticeName = footNoticeName;
        this.noticeDate = noticeDate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FootPrintInstructionItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is supplied only for layout params. Attach stays false so the inflater
        // returns this layout's root, not the parent, and attaching happens afterwards if
        // requested.
        View root = inflater.inflate(R.layout.layout_foot_print_instruction_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FootPrintInstructionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FootPrintInstructionItemBinding bind(@NonNull View rootView) {
        // A missing view leaves the block so its ID can be reported.
        int id;
        // id is set before each lookup so a break carries the missing view's ID out of the block.
        missingId: {
            // foot_notice_name is checked first. If both texts are absent, the error names
            // foot_notice_name and notice_date is never searched.
            id = R.id.foot_notice_name;
            TextView footNoticeName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (footNoticeName == null) {
                break missingId;
            }

            id = R.id.notice_date;
            TextView noticeDate = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (noticeDate == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a LinearLayout.
            return new FootPrintInstructionItemBinding((LinearLayout) rootView, footNoticeName, noticeDate);
        }
        // The resource name of the missing ID forms the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
