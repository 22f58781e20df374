/*
 * Binds the account_user_info_list layout into typed, non-null fields: a header and a no-network
 * section, each wrapped in its own binding, plus a progress bar and a list view. inflate and
 * inflateInto both inflate the layout and end in bind, and bind can also be given a root that is
 * already inflated. bind looks the children up in a fixed order and builds the binding only when
 * all four are found.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;

public final class AccountUserInfoListBinding implements ViewBinding {
    @NonNull
    public final AppHeaderBinding header;

    @NonNull
    public final EmptyNoNetIncBinding layoutNoNet;

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final ListView usList;

    public AccountUserInfoListBinding(@NonNull LinearLayout linearLayout, @NonNull AppHeaderBinding appHeaderBinding, @NonNull EmptyNoNetIncBinding emptyNoNetIncBinding, @NonNull ProgressBar progressBar, @NonNull ListView listView) {
        this.root = linearLayout;
        this.header = appHeaderBinding;
        this.layoutNoNet = emptyNoNetIncBinding;
        this.progress = progressBar;
        this.usList = listView;
    }

    @NonNull
    public static AccountUserInfoListBinding bind(@NonNull View view) {
        // id always holds the ID being looked up, so the exception at the end names the first view
        // that is missing; for example, if header is found but layout_no_net is absent, the
        // message reports layout_no_net.
        int id = R.id.header;
        View headerView = ViewBindings.findChildViewById(view, id);
        if (headerView != null) {
            // The header and no-network sections get their own binding types, which do their own
            // lookups and can throw for IDs inside them before this method goes on.
            AppHeaderBinding headerBinding = AppHeaderBinding.bind(headerView);
            id = R.id.layout_no_net;
            View noNetView = ViewBindings.findChildViewById(view, id);
            if (noNetView != null) {
                EmptyNoNetIncBinding noNetBinding = EmptyNoNetIncBinding.bind(noNetView);
                id = R.id.progress;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
                if (progressBar != null) {
                    id = R.id.us_list;
                    ListView listView = (ListView) ViewBindings.findChildViewById(view, id);
                    if (listView != null) {
                        // The root is cast to LinearLayout, so a root of any other type fails with
                        // ClassCastException rather than the missing-view message.
                        return new AccountUserInfoListBinding((LinearLayout) view, headerBinding, noNetBinding, progressBar, listView);
                    }
                }
            }
        }
        // The message holds the full resource name of the ID stored in id, which is the lookup
        // that returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static AccountUserInfoListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateInto(layoutInflater, null, false);
    }

    @NonNull
    public static AccountUserInfoListBinding inflateInto(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false, so the parent only supplies layout parameters here; attaching
        // happens separately below.
        View inflate = layoutInflater.inflate(R.layout.account_user_info_list, viewGroup, false);
        if (attachToParent) {
            // When attachToParent is true, viewGroup must not be null, because the inflated view
            // is added to it here.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }
}
