/*
 * Binds the item_vip layout into fields for three text views: original price, price, and title.
 * The inflate paths inflate the layout and end in bind. bind finds the three children in that
 * order and throws for the first one that is missing.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;

public final class ItemVipBinding implements ViewBinding {

    @NonNull
    public final TextView textOriginalPrice;

    @NonNull
    public final TextView textPrice;

    @NonNull
    public final TextView textTitle;

    @NonNull
    public final LinearLayout rootView;

    public ItemVipBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3) {
        this.rootView = linearLayout;
        this.textOriginalPrice = textView;
        this.textPrice = textView2;
        this.textTitle = textView3;
    }

    @NonNull
    public static ItemVipBinding bind(@NonNull View view) {
        // id is reassigned before each lookup, so a missing textPrice, for example, is reported by
        // the resource name of textPrice.
        int id = R.id.textOriginalPrice;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = R.id.textPrice;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView2 != null) {
                id = R.id.textTitle;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView3 != null) {
                    // The constructor takes the views by position in lookup order: original price,
                    // price, then title.
                    return new ItemVipBinding((LinearLayout) view, textView, textView2, textView3);
                }
            }
        }
        // The exception is thrown only when one of the three lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemVipBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateInto(layoutInflater, null, false);
    }

    @NonNull
    public static ItemVipBinding inflateInto(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent supplies layout parameters during inflation but the view is attached only
        // below, and viewGroup must not be null when attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.item_vip, viewGroup, false);
        if (attachToParent) {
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
