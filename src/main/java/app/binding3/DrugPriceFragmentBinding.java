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

import e.p0_2;
import e.r0_2;
import r2.a_2;
import r2.b_2;

/**
 * View binding for the {@code drug_price_fragment.xml} layout file.
 */
public final class DrugPriceFragmentBinding implements a_2 {
    @p0_2
    public final LinearLayout root;

    @p0_2
    public final ListView priceList;

    @p0_2
    public final Button guigeButton;

    @p0_2
    public final TextView guigeText;

    @p0_2
    public final ImageView line;

    @p0_2
    public final TextView titleText;

    public DrugPriceFragmentBinding(@p0_2 LinearLayout root, @p0_2 ListView priceList,
            @p0_2 Button guigeButton, @p0_2 TextView guigeText, @p0_2 ImageView line,
            @p0_2 TextView titleText) {
        this.root = root;
        this.priceList = priceList;
        this.guigeButton = guigeButton;
        this.guigeText = guigeText;
        this.line = line;
        this.titleText = titleText;
    }

    @Override
    @p0_2
    public LinearLayout getRoot() {
        return root;
    }

    @p0_2
    public static DrugPriceFragmentBinding inflate(@p0_2 LayoutInflater inflater) {
        // Inflated with no parent and not attached.
        return inflate(inflater, null, false);
    }

    @p0_2
    public static DrugPriceFragmentBinding inflate(@p0_2 LayoutInflater inflater,
            @r0_2 ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout params here. Attaching happens once below, and only when
        // asked.
        View root = inflater.inflate(R.layout.drug_price_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @p0_2
    public static DrugPriceFragmentBinding bind(@p0_2 View rootView) {
        int id;
        // Every lookup is required. A null result breaks out with id still holding that view's id.
        missingId: {
            id = R.ViewIds.drug_price_list_view;
            ListView priceList = (ListView) b_2.a(rootView, id);
            if (priceList == null) {
                break missingId;
            }

            id = R.ViewIds.guige_btn;
            Button guigeButton = (Button) b_2.a(rootView, id);
            if (guigeButton == null) {
                break missingId;
            }

            id = R.ViewIds.guige_text;
            TextView guigeText = (TextView) b_2.a(rootView, id);
            if (guigeText == null) {
                break missingId;
            }

            // The line id is expected to be an ImageView; a different view type under this id
            // fails the cast.
            id = R.ViewIds.line;
            ImageView line = (ImageView) b_2.a(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.ViewIds.title_text;
            TextView titleText = (TextView) b_2.a(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Reached only when all five views were found. The root is then cast to LinearLayout.
            return new DrugPriceFragmentBinding((LinearLayout) rootView, priceList, guigeButton,
                    guigeText, line, titleText);
        }
        // getResourceName throws Resources.NotFoundException if the id has no resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
