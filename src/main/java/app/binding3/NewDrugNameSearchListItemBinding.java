/*
 * Binds the new_drug_name_search_fragment_search_listview_item layout into typed fields for a
 * search row with a lock icon, name and corporation text, a history name, and a delete control.
 * inflate and inflateInto inflate that layout and pass the root to bind. bind checks eight
 * children in a fixed order and constructs the binding only when all are present. The first lookup
 * that returns null stops the chain and is reported by its resource name.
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

public final class NewDrugNameSearchListItemBinding implements ViewBinding {

    @NonNull
    public final LinearLayout historyLl;

    @NonNull
    public final ImageView lock;

    @NonNull
    public final TextView searchItemCorporation;

    @NonNull
    public final ImageView searchItemDeleteImg;

    @NonNull
    public final LinearLayout searchItemDeleteLl;

    @NonNull
    public final TextView searchItemName;

    @NonNull
    public final TextView searchItemNameHistory;

    @NonNull
    public final LinearLayout searchLl;

    @NonNull
    public final LinearLayout rootView;

    /**
     * The parameters are positional: the first LinearLayout is the root and the next three
     * LinearLayouts become historyLl, searchItemDeleteLl and searchLl, so swapping arguments of
     * the same type would compile but bind the wrong views.
     */
    public NewDrugNameSearchListItemBinding(@NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull ImageView imageView, @NonNull TextView textView, @NonNull ImageView imageView2, @NonNull LinearLayout linearLayout3, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull LinearLayout linearLayout4) {
        this.rootView = linearLayout;
        this.historyLl = linearLayout2;
        this.lock = imageView;
        this.searchItemCorporation = textView;
        this.searchItemDeleteImg = imageView2;
        this.searchItemDeleteLl = linearLayout3;
        this.searchItemName = textView2;
        this.searchItemNameHistory = textView3;
        this.searchLl = linearLayout4;
    }

    @NonNull
    public static NewDrugNameSearchListItemBinding bind(@NonNull View view) {
        // The lookups run in alphabetical ID order, history_ll first and search_ll last, and id is
        // set before each one.
        int id = R.id.history_ll;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (linearLayout != null) {
            id = R.id.lock;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                id = R.id.search_item_corporation;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    id = R.id.search_item_delete_img;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (imageView2 != null) {
                        id = R.id.search_item_delete_ll;
                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                        if (linearLayout2 != null) {
                            id = R.id.search_item_name;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                            if (textView2 != null) {
                                id = R.id.search_item_name_history;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                                if (textView3 != null) {
                                    id = R.id.search_ll;
                                    LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                    if (linearLayout3 != null) {
                                        // This call passes the views in lookup order; for example,
                                        // the second LinearLayout found, search_item_delete_ll,
                                        // goes in the sixth slot.
                                        return new NewDrugNameSearchListItemBinding((LinearLayout) view, linearLayout, imageView, textView, imageView2, linearLayout2, textView2, textView3, linearLayout3);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message names whichever ID was being looked up when the chain stopped.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static NewDrugNameSearchListItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateInto(layoutInflater, null, false);
    }

    @NonNull
    public static NewDrugNameSearchListItemBinding inflateInto(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The inflated resource is new_drug_name_search_fragment_search_listview_item, even though
        // the class name is shorter.
        View inflate = layoutInflater.inflate(R.layout.new_drug_name_search_fragment_search_listview_item, viewGroup, false);
        if (attachToParent) {
            // When attachToParent is true, viewGroup must not be null, because it receives the
            // view here.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
