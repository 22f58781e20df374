/*
 * Binds images_take, a RelativeLayout screen, to its header include, an ImageView, two Buttons, a
 * TextView and three LinearLayouts. inflate builds the tree, and bind walks eight IDs in order,
 * wrapping the header child in IncludeTopBinding as soon as it is found. The first missing ID ends
 * the walk with a NullPointerException naming it; otherwise every field is set once and never
 * changes.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ky.medical.reference.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImagesTakeBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final LinearLayout btnContainer;

    /**
     * header is a nested binding, so the views inside the header include are reached through its
     * fields instead of by searching this root.
     */
    @NonNull
    public final IncludeTopBinding header;

    @NonNull
    public final ImageView image;

    @NonNull
    public final Button quaBtn;

    /**
     * saveBtn is a LinearLayout despite its name, so it offers no Button methods, though it still
     * accepts View listeners.
     */
    @NonNull
    public final LinearLayout saveBtn;

    @NonNull
    public final Button sizeBtn;

    @NonNull
    public final TextView text;

    @NonNull
    public final LinearLayout textContainer;

    public ImagesTakeBinding(@NonNull RelativeLayout rootLayout,
            @NonNull LinearLayout btnContainer, @NonNull IncludeTopBinding header,
            @NonNull ImageView image, @NonNull Button quaBtn, @NonNull LinearLayout saveBtn,
            @NonNull Button sizeBtn, @NonNull TextView text,
            @NonNull LinearLayout textContainer) {
        this.rootLayout = rootLayout;
        this.btnContainer = btnContainer;
        this.header = header;
        this.image = image;
        this.quaBtn = quaBtn;
        this.saveBtn = saveBtn;
        this.sizeBtn = sizeBtn;
        this.text = text;
        this.textContainer = textContainer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ImagesTakeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is left detached with no layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImagesTakeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by addView below, which needs parent to be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.images_take, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImagesTakeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btn_container;
            LinearLayout btnContainer = ViewBindings.findChildViewById(rootView, id);
            if (btnContainer == null) {
                break missingId;
            }

            id = R.id.header;
            // The header is fetched as a plain View, and IncludeTopBinding.bind then resolves its
            // children.
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            // If IncludeTopBinding.bind throws, that exception propagates directly. The missingId
            // path covers only the lookups made in this method.
            IncludeTopBinding binding_header = IncludeTopBinding.bind(header);

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.qua_btn;
            Button quaBtn = ViewBindings.findChildViewById(rootView, id);
            if (quaBtn == null) {
                break missingId;
            }

            id = R.id.save_btn;
            LinearLayout saveBtn = ViewBindings.findChildViewById(rootView, id);
            if (saveBtn == null) {
                break missingId;
            }

            id = R.id.size_btn;
            Button sizeBtn = ViewBindings.findChildViewById(rootView, id);
            if (sizeBtn == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            id = R.id.text_container;
            LinearLayout textContainer = ViewBindings.findChildViewById(rootView, id);
            if (textContainer == null) {
                break missingId;
            }

            // The cast requires the root of images_take to be a RelativeLayout.
            return new ImagesTakeBinding((RelativeLayout) rootView, btnContainer, binding_header,
                    image, quaBtn, saveBtn, sizeBtn, text, textContainer);
        }
        // For example, if the header is present but qua_btn is absent, id equals R.id.qua_btn here
        // and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
