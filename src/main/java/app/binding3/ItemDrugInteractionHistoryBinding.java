/*
 * Binds the item_drug_interaction_history layout, a RelativeLayout holding a LinearLayout, an
 * ImageView and a TextView. inflate builds the tree and passes its root to bind. bind fetches the
 * three children by id in order and builds the holder, or throws a NullPointerException naming the
 * first id that is missing.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;

public final class ItemDrugInteractionHistoryBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final LinearLayout historyLl;

    @NonNull
    public final ImageView searchItemDeleteImg;

    @NonNull
    public final TextView textNames;

    public ItemDrugInteractionHistoryBinding(@NonNull RelativeLayout root,
            @NonNull LinearLayout historyLl, @NonNull ImageView searchItemDeleteImg,
            @NonNull TextView textNames) {
        this.root = root;
        this.historyLl = historyLl;
        this.searchItemDeleteImg = searchItemDeleteImg;
        this.textNames = textNames;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * The three lookups share one id variable, so the throw after the labeled block can report
     * whichever one failed. For example, with history_ll present and search_item_delete_img
     * missing, the message names search_item_delete_img and text_names is never looked up.
     */
    @NonNull
    public static ItemDrugInteractionHistoryBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.history_ll;
            LinearLayout historyLl = ViewBindings.findChildViewById(rootView, id);
            if (historyLl == null) {
                break missingId;
            }

            id = R.id.search_item_delete_img;
            ImageView searchItemDeleteImg = ViewBindings.findChildViewById(rootView, id);
            if (searchItemDeleteImg == null) {
                break missingId;
            }

            id = R.id.text_names;
            TextView textNames = ViewBindings.findChildViewById(rootView, id);
            if (textNames == null) {
                break missingId;
            }

            // Requires a RelativeLayout root; any other type throws ClassCastException.
            return new ItemDrugInteractionHistoryBinding((RelativeLayout) rootView, historyLl,
                    searchItemDeleteImg, textNames);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemDrugInteractionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no container supplies layout params for the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDrugInteractionHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is honored by addView afterwards, not by the inflater, so bind always
        // gets the item's own root. Passing true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.item_drug_interaction_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
