/*
 * Binds the guide_group_item layout, a LinearLayout with four TextViews and a CollapsibleTextView.
 * inflate builds the view tree and passes its root to bind. bind fetches each child by id in order
 * and either returns a filled holder or throws a NullPointerException naming the first id not
 * found. Every field is set once in the constructor and never changes.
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
import com.ky.medical.reference.view.CollapsibleTextView;

public final class GuideGroupItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView downloadGuideBtn;

    @NonNull
    public final TextView groupSubTime;

    @NonNull
    public final TextView groupSubTitle;

    @NonNull
    public final TextView groupTitle;

    /**
     * Filled from the view with id txtContent, not from an id named content.
     */
    @NonNull
    public final CollapsibleTextView content;

    public GuideGroupItemBinding(@NonNull LinearLayout root, @NonNull TextView downloadGuideBtn,
            @NonNull TextView groupSubTime, @NonNull TextView groupSubTitle,
            @NonNull TextView groupTitle, @NonNull CollapsibleTextView content) {
        this.root = root;
        this.downloadGuideBtn = downloadGuideBtn;
        this.groupSubTime = groupSubTime;
        this.groupSubTitle = groupSubTitle;
        this.groupTitle = groupTitle;
        this.content = content;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static GuideGroupItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // Lookups run in field order, which fixes which id the message names when several are
            // absent.
            id = R.id.download_guide_btn;
            TextView downloadGuideBtn = ViewBindings.findChildViewById(rootView, id);
            if (downloadGuideBtn == null) {
                break missingId;
            }

            id = R.id.group_sub_time;
            TextView groupSubTime = ViewBindings.findChildViewById(rootView, id);
            if (groupSubTime == null) {
                break missingId;
            }

            id = R.id.group_sub_title;
            TextView groupSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (groupSubTitle == null) {
                break missingId;
            }

            id = R.id.group_title;
            TextView groupTitle = ViewBindings.findChildViewById(rootView, id);
            if (groupTitle == null) {
                break missingId;
            }

            // The found view must really be a CollapsibleTextView. The assignment casts it, so a
            // plain TextView under txtContent throws ClassCastException here.
            id = R.id.txtContent;
            CollapsibleTextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            // Requires the root to be a LinearLayout.
            return new GuideGroupItemBinding((LinearLayout) rootView, downloadGuideBtn,
                    groupSubTime, groupSubTitle, groupTitle, content);
        }
        // Only reached through a break; id then holds the id of the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static GuideGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GuideGroupItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Without a parent the layout's root gets no layout params from a container; with one, the
        // params fit that parent even though the view is attached only by addView.
        View root = inflater.inflate(R.layout.guide_group_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
