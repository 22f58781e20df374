/*
 * Binds the mr_message_detail_guide_page layout: a LinearLayout root with an ImageView under
 * iv_ok, a FrameLayout under layout_guide_highlight and a TextView under tv_change_speed. Both
 * inflate overloads finish in bind. bind resolves the three ids in alphabetical order and throws
 * an exception naming the first one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorvebex.emrandroid.R;

public final class MrMessageDetailGuidePageBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivOk;

    @NonNull
    public final FrameLayout layoutGuideHighlight;

    @NonNull
    public final TextView tvChangeSpeed;

    /**
     * Stores the three children without checks; only bind guarantees they were found in the
     * layout.
     */
    public MrMessageDetailGuidePageBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivOk, @NonNull FrameLayout layoutGuideHighlight,
            @NonNull TextView tvChangeSpeed) {
        this.rootView = rootView;
        this.ivOk = ivOk;
        this.layoutGuideHighlight = layoutGuideHighlight;
        this.tvChangeSpeed = tvChangeSpeed;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MrMessageDetailGuidePageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MrMessageDetailGuidePageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the parent build the root's layout params
        // without attaching it. Attaching happens only through addView when requested, which
        // throws a NullPointerException if parent is null.
        View root = inflater.inflate(R.layout.mr_message_detail_guide_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MrMessageDetailGuidePageBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id for the error message.
        int id;
        // With only tv_change_speed absent, iv_ok and layout_guide_highlight are found, id is left
        // at tv_change_speed, and the message ends in id/tv_change_speed. A view of the wrong
        // class under one of these ids fails with ClassCastException at its assignment instead.
        missingId: {
            id = R.id.iv_ok;
            ImageView ivOk = ViewBindings.findChildViewById(rootView, id);
            if (ivOk == null) {
                break missingId;
            }

            id = R.id.layout_guide_highlight;
            FrameLayout layoutGuideHighlight = ViewBindings.findChildViewById(rootView, id);
            if (layoutGuideHighlight == null) {
                break missingId;
            }

            id = R.id.tv_change_speed;
            TextView tvChangeSpeed = ViewBindings.findChildViewById(rootView, id);
            if (tvChangeSpeed == null) {
                break missingId;
            }

            // The root itself is never looked up by id; it must be a LinearLayout for this cast to
            // succeed.
            return new MrMessageDetailGuidePageBinding((LinearLayout) rootView, ivOk,
                    layoutGuideHighlight, tvChangeSpeed);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
