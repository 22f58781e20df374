/*
 * Binds the antibacterial_item layout, which has a RelativeLayout root, into fields for two text
 * views. The inflate paths pass the inflated view to bind. bind looks up the introduction text
 * first and then the name, and throws for whichever is missing first.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;

public final class AntibacterialItemBinding implements ViewBinding {

    @NonNull
    public final TextView textIntroduction;

    @NonNull
    public final TextView textName;

    @NonNull
    public final RelativeLayout rootView;

    public AntibacterialItemBinding(@NonNull RelativeLayout relativeLayout, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = relativeLayout;
        this.textIntroduction = textView;
        this.textName = textView2;
    }

    @NonNull
    public static AntibacterialItemBinding bind(@NonNull View view) {
        // id is reassigned before each lookup so that the exception names the view that failed.
        int id = R.id.text_introduction;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = R.id.text_name;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView2 != null) {
                // The root is cast to RelativeLayout, so a root of another type throws
                // ClassCastException.
                return new AntibacterialItemBinding((RelativeLayout) view, textView, textView2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static AntibacterialItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateInto(layoutInflater, null, false);
    }

    @NonNull
    public static AntibacterialItemBinding inflateInto(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The view is inflated without being attached; it is attached below only when
        // attachToParent is set, and viewGroup must then be non-null.
        View inflate = layoutInflater.inflate(R.layout.antibacterial_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the same RelativeLayout that bind received.
        return this.rootView;
    }
}
