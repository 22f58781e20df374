/*
 * Binds the loading_banner_page_tab4 layout, which has a RelativeLayout root, into a field for one
 * text view. bind does a single lookup and throws if it is missing, and both inflate paths end in
 * bind.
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

public final class LoadingBannerPageTab4Binding implements ViewBinding {

    @NonNull
    public final TextView idOk;

    @NonNull
    public final RelativeLayout root;

    public LoadingBannerPageTab4Binding(@NonNull RelativeLayout relativeLayout, @NonNull TextView textView) {
        this.root = relativeLayout;
        this.idOk = textView;
    }

    @NonNull
    public static LoadingBannerPageTab4Binding bind(@NonNull View view) {
        // With only one child, the ID is used directly instead of through a changing id variable.
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.id_ok);
        if (textView != null) {
            return new LoadingBannerPageTab4Binding((RelativeLayout) view, textView);
        }
        // The exception names id_ok, because that is the only lookup that can fail.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.id_ok)));
    }

    @NonNull
    public static LoadingBannerPageTab4Binding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateInto(layoutInflater, null, false);
    }

    @NonNull
    public static LoadingBannerPageTab4Binding inflateInto(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The view is inflated unattached; when attachToParent is true, viewGroup must not be
        // null, because it receives the view.
        View inflate = layoutInflater.inflate(R.layout.loading_banner_page_tab4, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.root;
    }
}
