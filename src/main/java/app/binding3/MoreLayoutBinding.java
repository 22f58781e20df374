/*
 * Binds layout_more, a FrameLayout holding four TextViews. inflate builds the tree and calls bind.
 * bind looks up two TextViews, then casts the root, then looks up the other two. A missing child
 * stops bind with NullPointerException naming its id. The root is exposed both as rootView and as
 * frameRoot.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;

public final class MoreLayoutBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * Found under drug_db.
     */
    @NonNull
    public final TextView cyvoVikText;

    /**
     * Found under look_footprint.
     */
    @NonNull
    public final TextView footprintText;

    /**
     * The same FrameLayout as rootView. bind casts the root once and passes it for both.
     */
    @NonNull
    public final FrameLayout frameRoot;

    /**
     * Found under my_collect.
     */
    @NonNull
    public final TextView collectText;

    /**
     * Found under text_font.
     */
    @NonNull
    public final TextView fontText;

    /**
     * Four of the parameters are TextViews, so their order can be confused without a compile
     * error. bind supplies them in the order drug_db, look_footprint, my_collect, text_font.
     */
    public MoreLayoutBinding(@NonNull FrameLayout rootView, @NonNull TextView cyvoVikText,
            @NonNull TextView footprintText, @NonNull FrameLayout frameRoot,
            @NonNull TextView collectText, @NonNull TextView fontText) {
        this.rootView = rootView;
        this.cyvoVikText = cyvoVikText;
        this.footprintText = footprintText;
        this.frameRoot = frameRoot;
        this.collectText = collectText;
        this.fontText = fontText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only. With attachToParent true, a null parent makes
        // addView throw NullPointerException.
        final View root = inflater.inflate(R.layout.layout_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MoreLayoutBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one breaks out to the exception below.
        int id;
        missingId: {
            // cyvoVikText maps to drug_db, footprintText to look_footprint, collectText to
            // my_collect and fontText to text_font.
            id = R.id.drug_db;
            // If drug_db is absent, bind throws before the root cast below is ever reached.
            TextView cyvoVikText = ViewBindings.findChildViewById(rootView, id);
            if (cyvoVikText == null) {
                break missingId;
            }

            id = R.id.look_footprint;
            TextView footprintText = ViewBindings.findChildViewById(rootView, id);
            if (footprintText == null) {
                break missingId;
            }

            // Placed between lookups, this cast fails with ClassCastException only when drug_db
            // and look_footprint were both found and the root is not a FrameLayout.
            FrameLayout frameRoot = (FrameLayout) rootView;

            id = R.id.my_collect;
            TextView collectText = ViewBindings.findChildViewById(rootView, id);
            if (collectText == null) {
                break missingId;
            }

            id = R.id.text_font;
            // Last lookup. If only text_font is missing, the message names text_font.
            TextView fontText = ViewBindings.findChildViewById(rootView, id);
            if (fontText == null) {
                break missingId;
            }

            // rootView is cast again here. The cast above already guarantees it succeeds.
            return new MoreLayoutBinding((FrameLayout) rootView, cyvoVikText, footprintText,
                    frameRoot, collectText, fontText);
        }
        // id holds the value set just before the failing lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
