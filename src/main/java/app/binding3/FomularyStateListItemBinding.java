/*
 * Binds fomulary_state_list_item, a RelativeLayout row, to a name TextView and three Buttons for
 * download, open and update. inflate creates the tree and hands it to bind. bind checks the four
 * IDs in order and throws a NullPointerException naming the first missing one; otherwise it
 * returns an object whose fields never change.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ky.medical.reference.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FomularyStateListItemBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final TextView displayName;

    /**
     * downloadBtn, openBtn and updateBtn are separate views, and all three must exist in the
     * layout for bind to succeed.
     */
    @NonNull
    public final Button downloadBtn;

    @NonNull
    public final Button openBtn;

    @NonNull
    public final Button updateBtn;

    public FomularyStateListItemBinding(@NonNull RelativeLayout rootLayout,
            @NonNull TextView displayName, @NonNull Button downloadBtn, @NonNull Button openBtn,
            @NonNull Button updateBtn) {
        this.rootLayout = rootLayout;
        this.displayName = displayName;
        this.downloadBtn = downloadBtn;
        this.openBtn = openBtn;
        this.updateBtn = updateBtn;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FomularyStateListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root has no layout parameters until the caller adds
        // it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FomularyStateListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters only. When attachToParent is true it must be
        // non-null, because addView is called on it.
        View root = inflater.inflate(R.layout.fomulary_state_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FomularyStateListItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This is the first lookup. If display_name is missing, id still holds it when the
            // block is left, so the message names display_name and the buttons are never searched.
            id = R.id.display_name;
            TextView displayName = ViewBindings.findChildViewById(rootView, id);
            if (displayName == null) {
                break missingId;
            }

            id = R.id.download_btn;
            Button downloadBtn = ViewBindings.findChildViewById(rootView, id);
            if (downloadBtn == null) {
                break missingId;
            }

            id = R.id.open_btn;
            Button openBtn = ViewBindings.findChildViewById(rootView, id);
            if (openBtn == null) {
                break missingId;
            }

            id = R.id.update_btn;
            Button updateBtn = ViewBindings.findChildViewById(rootView, id);
            if (updateBtn == null) {
                break missingId;
            }

            // The cast requires the layout root to be a RelativeLayout.
            return new FomularyStateListItemBinding((RelativeLayout) rootView, displayName,
                    downloadBtn, openBtn, updateBtn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
