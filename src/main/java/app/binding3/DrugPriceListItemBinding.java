/*
 * Inflates the drug_price_list_item layout and binds its two price TextViews to typed fields under
 * a RelativeLayout root. Either inflate overload builds the tree and passes it to bind, and bind
 * can also be called on an existing row view. bind finds price_jiage and then price_yaodian, and
 * throws if either is absent.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ky.medical.reference.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DrugPriceListItemBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Holds the view with ID price_jiage.
     */
    @NonNull
    public final TextView priceText;

    /**
     * Holds the view with ID price_yaodian.
     */
    @NonNull
    public final TextView pharmacyPriceText;

    public DrugPriceListItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView priceText,
                                     @NonNull TextView pharmacyPriceText) {
        this.rootView = rootView;
        this.priceText = priceText;
        this.pharmacyPriceText = pharmacyPriceText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DrugPriceListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root receives no parent-derived LayoutParams and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DrugPriceListItemBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so inflation never attaches the root; the addView below does
        // that, and only when attachToParent is true.
        View root = inflater.inflate(R.layout.drug_price_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DrugPriceListItemBinding bind(@NonNull View rootView) {
        int id;
        // If price_jiage is missing, the break happens before price_yaodian is looked up, so the
        // error names price_jiage even when both are absent.
        missingId: {
            id = R.id.price_jiage;
            TextView priceJiage = ViewBindings.findChildViewById(rootView, id);
            if (priceJiage == null) {
                break missingId;
            }

            id = R.id.price_yaodian;
            TextView priceYaodian = ViewBindings.findChildViewById(rootView, id);
            if (priceYaodian == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a RelativeLayout.
            return new DrugPriceListItemBinding((RelativeLayout) rootView, priceJiage, priceYaodian);
        }
        // Only a break reaches this line, so id always names the view whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
