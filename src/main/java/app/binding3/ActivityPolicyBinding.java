/*
 * Binds the activity_policy layout, whose root is a ScrollView, into typed fields for two buttons
 * and four text views. inflate and inflateInto inflate the layout and hand the result to bind.
 * bind needs all six children and throws at the first ID it cannot find.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;

public final class ActivityPolicyBinding implements ViewBinding {

    @NonNull
    public final Button agree;

    @NonNull
    public final TextView content;

    @NonNull
    public final Button disagree;

    @NonNull
    public final TextView interfaceContent;

    @NonNull
    public final TextView permission;

    @NonNull
    public final ScrollView root;

    @NonNull
    public final TextView title;

    public ActivityPolicyBinding(@NonNull ScrollView scrollView, @NonNull Button button, @NonNull TextView textView, @NonNull Button button2, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4) {
        this.root = scrollView;
        this.agree = button;
        this.content = textView;
        this.disagree = button2;
        this.interfaceContent = textView2;
        this.permission = textView3;
        this.title = textView4;
    }

    @NonNull
    public static ActivityPolicyBinding bind(@NonNull View view) {
        // The lookups run as agree, content, disagree, interface_content, permission, title, and
        // each step is reached only when the one before succeeded.
        int id = R.id.agree;
        Button button = (Button) ViewBindings.findChildViewById(view, id);
        if (button != null) {
            id = R.id.content;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                id = R.id.disagree;
                Button button2 = (Button) ViewBindings.findChildViewById(view, id);
                if (button2 != null) {
                    id = R.id.interface_content;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView2 != null) {
                        id = R.id.permission;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView3 != null) {
                            id = R.id.title;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, id);
                            if (textView4 != null) {
                                // Each argument lines up with a constructor parameter by position:
                                // the two Buttons go in the second and fourth slots and the
                                // TextViews fill the rest, so changing the lookup order means
                                // changing this call too.
                                return new ActivityPolicyBinding((ScrollView) view, button, textView, button2, textView2, textView3, textView4);
                            }
                        }
                    }
                }
            }
        }
        // Because id holds the current lookup, a missing permission view, for example, is reported
        // by the resource name of permission rather than by a later ID.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ActivityPolicyBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent and no attach, the root gets default layout parameters from the inflater.
        return inflateInto(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityPolicyBinding inflateInto(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflation is done with attachToRoot false, so adding the view is controlled only by
        // attachToParent.
        View inflate = layoutInflater.inflate(R.layout.activity_policy, viewGroup, false);
        if (attachToParent) {
            // When attachToParent is true, viewGroup must not be null, because it receives the
            // view here.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return this.root;
    }
}
