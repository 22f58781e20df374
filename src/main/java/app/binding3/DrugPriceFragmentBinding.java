/*
 * Binds a LinearLayout-rooted layout into final fields: a ListView, a button, two text views and
 * an ImageView. inflate inflates the layout and forwards the root to bind. bind finds each child
 * by id in a fixed order, stops at the first null and throws with that id's resource name. Only a
 * complete set of five produces a binding.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ky.medical.reference.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the {@code drug_price_fragment.xml} layout file.
 */
public final class DrugPriceFragmentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    /**
     * Filled from drug_price_list_view; this class sets no adapter on it.
     */
    @NonNull
    public final ListView priceList;

    @NonNull
    public final Button guigeButton;

    @NonNull
    public final TextView guigeText;

    /**
     * An ImageView under the id line; its cast fails if the layout declares another class there.
     */
    @NonNull
    public final ImageView line;

    @NonNull
    public final TextView titleText;

    public DrugPriceFragmentBinding(@NonNull LinearLayout root, @NonNull ListView priceList,
            @NonNull Button guigeButton, @NonNull TextView guigeText, @NonNull ImageView line,
            @NonNull TextView titleText) {
        this.root = root;
        this.priceList = priceList;
        this.guigeButton = guigeButton;
        this.guigeText = guigeText;
        this.line = line;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static DrugPriceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DrugPriceFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the layout root is returned; the parent only supplies
        // LayoutParams.
        View root = inflater.inflate(R.layout.drug_price_fragment, parent, false);
        // With attachToParent true, parent must be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DrugPriceFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Every break below jumps past the return to the throw, with id set to the failed lookup.
        missingId: {
            id = R.id.drug_price_list_view;
            ListView priceList = (ListView) ViewBindings.findChildViewById(rootView, id);
            if (priceList == null) {
                break missingId;
            }

            // guige_btn is cast to Button; a view of another class there throws ClassCastException
            // rather than the missing-view error.
            id = R.id.guige_btn;
            Button guigeButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (guigeButton == null) {
                break missingId;
            }

            id = R.id.guige_text;
            TextView guigeText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (guigeText == null) {
                break missingId;
            }

            id = R.id.line;
            ImageView line = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Reached only after all five lookups succeed; the root cast comes last.
            return new DrugPriceFragmentBinding((LinearLayout) rootView, priceList, guigeButton,
                    guigeText, line, titleText);
        }
        // If several views are missing, only the first in lookup order is named, e.g.
        // drug_price_list_view before guige_btn.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
