/*
 * Holds typed references to the view_video layout. Under a LinearLayout root it covers a header
 * with left and right buttons and a title, a content frame, a progress bar and a video view. Both
 * inflate overloads inflate the layout and pass its root to bind. bind finds each child by ID in
 * alphabetical order and throws a NullPointerException naming the first one that is missing, so no
 * field of a returned binding is null.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;

/**
 * ViewBinding implementation for R.layout.view_video.
 * <p>Views:</p>
 * <ul>
 * 	<li>R.id.header (RelativeLayout)</li>
 * 	<li>R.id.app_header_left (Button)</li>
 * 	<li>R.id.app_header_title (TextView)</li>
 * 	<li>R.id.app_header_right (Button)</li>
 * 	<li>R.id.vv_content (VideoView)</li>
 * 	<li>R.id.progress (ProgressBar)</li>
 * 	<li>R.id.layout_content (FrameLayout)</li>
 * </ul>
 */
public final class ViewVideoBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    /**
     * Found under ID app_header_left; typed as Button here, so a different view class with that ID
     * throws ClassCastException during bind.
     */
    @NonNull
    public final Button leftButton;

    /**
     * Found under ID app_header_right.
     */
    @NonNull
    public final Button rightButton;

    /**
     * Found under ID app_header_title.
     */
    @NonNull
    public final TextView title;

    /**
     * The header container as a plain RelativeLayout, holding the two buttons and title above.
     */
    @NonNull
    public final RelativeLayout header;

    /**
     * Found under ID layout_content rather than an ID matching the field name.
     */
    @NonNull
    public final FrameLayout content;

    @NonNull
    public final ProgressBar progress;

    /**
     * Found under ID vv_content; the only VideoView, and the last one checked because it sorts
     * last.
     */
    @NonNull
    public final VideoView video;

    public ViewVideoBinding(@NonNull LinearLayout root, @NonNull Button leftButton,
            @NonNull Button rightButton, @NonNull TextView title, @NonNull RelativeLayout header,
            @NonNull FrameLayout content, @NonNull ProgressBar progress, @NonNull VideoView video) {
        this.root = root;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.title = title;
        this.header = header;
        this.content = content;
        this.progress = progress;
        this.video = video;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ViewVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params, and attach is false so the inflater returns the
        // layout root that bind casts. Attaching follows when requested.
        View root = inflater.inflate(R.layout.view_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewVideoBinding bind(@NonNull View rootView) {
        // A missing view leaves the block so its ID can be reported.
        int id;
        // Each lookup first records its ID in id, so a break reports exactly the view that failed.
        // The order is app_header_left, app_header_right, app_header_title, header,
        // layout_content, progress, vv_content. For example, when progress and vv_content are both
        // missing, the message names progress.
        missingId: {
            id = R.id.app_header_left;
            Button leftButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (leftButton == null) {
                break missingId;
            }

            id = R.id.app_header_right;
            Button rightButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (rightButton == null) {
                break missingId;
            }

            id = R.id.app_header_title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.header;
            RelativeLayout header = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.layout_content;
            FrameLayout content = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.vv_content;
            VideoView video = (VideoView) ViewBindings.findChildViewById(rootView, id);
            if (video == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order. The root cast throws
            // ClassCastException if the layout root is not a LinearLayout.
            return new ViewVideoBinding((LinearLayout) rootView, leftButton, rightButton, title,
                    header, content, progress, video);
        }
        // The resource name of the first missing ID is appended to the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
