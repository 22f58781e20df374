/*
 * Holds the views of incompatibility_list_detail_item: three ImageViews, two nested LinearLayouts
 * and five TextViews beneath a LinearLayout root. inflate builds the item and passes its root to
 * bind. bind runs ten child lookups in a fixed order: the lock, hide and show icons, the two
 * layouts, then the drug, status, type and solvent texts. The first child that is not found ends
 * the sequence with a NullPointerException naming its id. Only when all ten are present is the
 * root cast and the holder created.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;

public final class IncompatibilityListDetailItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Found under icInteractionLock, the first id checked in bind.
     */
    @NonNull
    public final ImageView lockIcon;

    /**
     * Found under ivHideIncompatibility.
     */
    @NonNull
    public final ImageView hideIcon;

    /**
     * Found under ivShowIncompatibility.
     */
    @NonNull
    public final ImageView showIcon;

    /**
     * Found under layoutIncompatibility. It is a child of the root, not the root itself.
     */
    @NonNull
    public final LinearLayout incompatibilityLayout;

    /**
     * Found under llIncompatibilityItem.
     */
    @NonNull
    public final LinearLayout itemLayout;

    /**
     * Found under tvDrug1. drug2Text comes from tvDrug2.
     */
    @NonNull
    public final TextView drug1Text;

    @NonNull
    public final TextView drug2Text;

    /**
     * Found under tvIncompatibilityStatus.
     */
    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView typeText;

    /**
     * Found under tvSolvent, the last id checked in bind.
     */
    @NonNull
    public final TextView solventText;

    /**
     * Many parameters share a type: three ImageViews, two LinearLayouts and five TextViews.
     * Arguments passed in the wrong order would still compile and silently bind the wrong views.
     */
    public IncompatibilityListDetailItemBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView lockIcon, @NonNull ImageView hideIcon, @NonNull ImageView showIcon,
            @NonNull LinearLayout incompatibilityLayout, @NonNull LinearLayout itemLayout,
            @NonNull TextView drug1Text, @NonNull TextView drug2Text,
            @NonNull TextView statusText, @NonNull TextView typeText,
            @NonNull TextView solventText) {
        this.rootView = rootView;
        this.lockIcon = lockIcon;
        this.hideIcon = hideIcon;
        this.showIcon = showIcon;
        this.incompatibilityLayout = incompatibilityLayout;
        this.itemLayout = itemLayout;
        this.drug1Text = drug1Text;
        this.drug2Text = drug2Text;
        this.statusText = statusText;
        this.typeText = typeText;
        this.solventText = solventText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncompatibilityListDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncompatibilityListDetailItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params at inflation. Attaching is a separate step
        // that needs a non-null parent.
        final View root = inflater.inflate(R.layout.incompatibility_list_detail_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncompatibilityListDetailItemBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one breaks out to the exception below.
        int id;
        missingId: {
            // A missing lock icon is reported before any other missing child, because this lookup
            // runs first.
            id = R.id.icInteractionLock;
            ImageView lockIcon = ViewBindings.findChildViewById(rootView, id);
            if (lockIcon == null) {
                break missingId;
            }

            id = R.id.ivHideIncompatibility;
            ImageView hideIcon = ViewBindings.findChildViewById(rootView, id);
            if (hideIcon == null) {
                break missingId;
            }

            id = R.id.ivShowIncompatibility;
            ImageView showIcon = ViewBindings.findChildViewById(rootView, id);
            if (showIcon == null) {
                break missingId;
            }

            id = R.id.layoutIncompatibility;
            LinearLayout incompatibilityLayout = ViewBindings.findChildViewById(rootView, id);
            if (incompatibilityLayout == null) {
                break missingId;
            }

            id = R.id.llIncompatibilityItem;
            LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
            if (itemLayout == null) {
                break missingId;
            }

            id = R.id.tvDrug1;
            TextView drug1Text = ViewBindings.findChildViewById(rootView, id);
            if (drug1Text == null) {
                break missingId;
            }

            // If tvDrug2 is the only absent id, the six earlier lookups succeed and the break
            // leaves id set to tvDrug2, so the message names it.
            id = R.id.tvDrug2;
            TextView drug2Text = ViewBindings.findChildViewById(rootView, id);
            if (drug2Text == null) {
                break missingId;
            }

            id = R.id.tvIncompatibilityStatus;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.tvIncompatibilityType;
            TextView typeText = ViewBindings.findChildViewById(rootView, id);
            if (typeText == null) {
                break missingId;
            }

            id = R.id.tvSolvent;
            TextView solventText = ViewBindings.findChildViewById(rootView, id);
            if (solventText == null) {
                break missingId;
            }

            // The root cast runs only after all ten children are found. A wrong root class with
            // every child present throws ClassCastException here. The argument order must track
            // the constructor exactly.
            return new IncompatibilityListDetailItemBinding((LinearLayout) rootView, lockIcon,
                    hideIcon, showIcon, incompatibilityLayout, itemLayout, drug1Text, drug2Text,
                    statusText, typeText, solventText);
        }
        // id was assigned just before the failing lookup, so the reported name matches the missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
