/*
 * Binds item_drug, a RelativeLayout row, to three TextViews and an ImageView. inflate passes the
 * tree to bind, which resolves corporation, drugType, icLock and name in that order. It throws a
 * NullPointerException naming the first absent one, and otherwise returns a holder whose fields
 * are final.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ky.medical.reference.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemDrugBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final TextView corporation;

    @NonNull
    public final TextView drugType;

    @NonNull
    public final ImageView icLock;

    @NonNull
    public final TextView name;

    /**
     * The constructor does no checks of its own; bind only calls it after each argument has been
     * found.
     */
    public ItemDrugBinding(@NonNull RelativeLayout rootLayout, @NonNull TextView corporation,
            @NonNull TextView drugType, @NonNull ImageView icLock, @NonNull TextView name) {
        this.rootLayout = rootLayout;
        this.corporation = corporation;
        this.drugType = drugType;
        this.icLock = icLock;
        this.name = name;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemDrugBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the row's root gets no layout parameters from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDrugBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout parameters. When attachToParent is true, addView is
        // called on it, so it must be non-null.
        View root = inflater.inflate(R.layout.item_drug, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDrugBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // ViewBindings.findChildViewById searches only below this rootView, so IDs such as
            // corporation and name, which are also used in other layouts, resolve within this row.
            id = R.id.corporation;
            TextView corporation = ViewBindings.findChildViewById(rootView, id);
            if (corporation == null) {
                break missingId;
            }

            id = R.id.drugType;
            TextView drugType = ViewBindings.findChildViewById(rootView, id);
            if (drugType == null) {
                break missingId;
            }

            id = R.id.icLock;
            ImageView icLock = ViewBindings.findChildViewById(rootView, id);
            if (icLock == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            // The cast assumes item_drug's top element is a RelativeLayout.
            return new ItemDrugBinding((RelativeLayout) rootView, corporation, drugType, icLock,
                    name);
        }
        // id still holds the ID that failed, so the message names exactly that view, for example
        // icLock if the first two lookups succeeded.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
