/*
 * Binds the mr_lottery_draw layout: a LinearLayout root holding an included header, exposed as a
 * nested AppHeaderBinding rather than a plain view, and a WebView under wv_content. bind first
 * finds the root view of the header include and hands it to AppHeaderBinding.bind, which resolves
 * the include's own children. It then finds the WebView, and on any missing id it throws with that
 * id's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorvebex.emrandroid.R;

public final class MrLotteryDrawBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppHeaderBinding header;

    @NonNull
    public final WebView wvContent;

    public MrLotteryDrawBinding(@NonNull LinearLayout rootView, @NonNull AppHeaderBinding header,
            @NonNull WebView wvContent) {
        this.rootView = rootView;
        this.header = header;
        this.wvContent = wvContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MrLotteryDrawBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MrLotteryDrawBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.mr_lottery_draw, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MrLotteryDrawBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id for the error message.
        int id;
        missingId: {
            id = R.id.header;
            // Found as a plain View, because only the include's root is needed here; its inner
            // views are resolved by the nested binding.
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            // Exceptions from the nested bind are not caught, so a fault inside the header include
            // surfaces from AppHeaderBinding instead of through this method's missing-id message.
            // The nested bind also runs before wv_content is checked, so a missing WebView
            // discards a header binding that was already built.
            AppHeaderBinding binding_header = AppHeaderBinding.bind(header);

            id = R.id.wv_content;
            WebView wvContent = ViewBindings.findChildViewById(rootView, id);
            if (wvContent == null) {
                break missingId;
            }

            return new MrLotteryDrawBinding((LinearLayout) rootView, binding_header, wvContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
