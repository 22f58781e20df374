/*
 * Binds drug_contrast_list_item, a RelativeLayout row, to two ImageViews, two TextViews and an
 * inner LinearLayout. inflate passes the new tree to bind, which resolves the add, corporation,
 * del, name and right IDs in that order and throws a NullPointerException naming the first one
 * that is absent. The root view is stored twice, as rootLayout and as container.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ky.medical.reference.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DrugContrastListItemBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * addIcon and delIcon are looked up by the IDs add and del, so the field names differ from the
     * resource names.
     */
    @NonNull
    public final ImageView addIcon;

    @NonNull
    public final TextView corporation;

    @NonNull
    public final ImageView delIcon;

    @NonNull
    public final TextView name;

    /**
     * rightLayout is bound from the right ID.
     */
    @NonNull
    public final LinearLayout rightLayout;

    /**
     * container is the root view itself rather than a child, so it is the same object as
     * rootLayout.
     */
    @NonNull
    public final RelativeLayout container;

    public DrugContrastListItemBinding(@NonNull RelativeLayout rootLayout,
            @NonNull ImageView addIcon, @NonNull TextView corporation, @NonNull ImageView delIcon,
            @NonNull TextView name, @NonNull LinearLayout rightLayout,
            @NonNull RelativeLayout container) {
        this.rootLayout = rootLayout;
        this.addIcon = addIcon;
        this.corporation = corporation;
        this.delIcon = delIcon;
        this.name = name;
        this.rightLayout = rightLayout;
        this.container = container;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DrugContrastListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DrugContrastListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.drug_contrast_list_item, parent, false);
        // Attaching here calls addView on parent, so parent must be non-null when attachToParent
        // is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DrugContrastListItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Assigning id before each lookup means that, after a break, the message names the
            // view that was not found. For example, if add and corporation exist but del does not,
            // it names del.
            id = R.id.add;
            ImageView addIcon = ViewBindings.findChildViewById(rootView, id);
            if (addIcon == null) {
                break missingId;
            }

            id = R.id.corporation;
            TextView corporation = ViewBindings.findChildViewById(rootView, id);
            if (corporation == null) {
                break missingId;
            }

            id = R.id.del;
            ImageView delIcon = ViewBindings.findChildViewById(rootView, id);
            if (delIcon == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.right;
            LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
            if (rightLayout == null) {
                break missingId;
            }

            // The root is cast without a lookup because it is the view passed in. A root of
            // another type throws ClassCastException before the constructor runs.
            RelativeLayout container = (RelativeLayout) rootView;

            return new DrugContrastListItemBinding((RelativeLayout) rootView, addIcon, corporation,
                    delIcon, name, rightLayout, container);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
