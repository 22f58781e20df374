/*
 * Binds the calcu_042 layout, whose root is a DampScrollView, into typed fields: three EditTexts,
 * a SwitchButton, and four TextViews. inflate and inflateInto inflate the layout and hand the root
 * to bind. bind checks eight children in a fixed order and builds the binding only when every
 * lookup returns a view. If one is missing, it throws a NullPointerException that names the ID
 * stored in id at that moment.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;
import com.ky.medical.reference.common.widget.DampScrollView;
import com.ky.medical.reference.common.widget.SwitchButton;

public final class Calcu042Binding implements ViewBinding {

    @NonNull
    public final EditText calcu042EtHdl;

    @NonNull
    public final EditText calcu042EtTriglycerides;

    @NonNull
    public final SwitchButton calcu042SbUnit;

    @NonNull
    public final TextView calcu042TvCalculatedLdlResult;

    @NonNull
    public final TextView calcu042TvHdlUnit;

    @NonNull
    public final TextView calcu042TvTotalCholesteroUnit;

    @NonNull
    public final TextView calcu042TvTriglyceridesUnit;

    @NonNull
    public final EditText calcu42EtTotalCholestero;

    @NonNull
    public final DampScrollView root;

    public Calcu042Binding(@NonNull DampScrollView dampScrollView, @NonNull EditText editText, @NonNull EditText editText2, @NonNull SwitchButton switchButton, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull EditText editText3) {
        this.root = dampScrollView;
        this.calcu042EtHdl = editText;
        this.calcu042EtTriglycerides = editText2;
        this.calcu042SbUnit = switchButton;
        this.calcu042TvCalculatedLdlResult = textView;
        this.calcu042TvHdlUnit = textView2;
        this.calcu042TvTotalCholesteroUnit = textView3;
        this.calcu042TvTriglyceridesUnit = textView4;
        this.calcu42EtTotalCholestero = editText3;
    }

    @NonNull
    public static Calcu042Binding bind(@NonNull View view) {
        // The order of lookups matches the order of the nested checks, and id is set before each
        // one so the exception names the ID that came back null.
        int id = R.id.calcu_042_et_hdl;
        EditText editText = (EditText) ViewBindings.findChildViewById(view, id);
        if (editText != null) {
            id = R.id.calcu_042_et_triglycerides;
            EditText editText2 = (EditText) ViewBindings.findChildViewById(view, id);
            if (editText2 != null) {
                id = R.id.calcu_042_sb_unit;
                // The SwitchButton and the DampScrollView root are project widget classes, so the
                // view in the layout must be of these types or the casts throw ClassCastException.
                SwitchButton switchButton = (SwitchButton) ViewBindings.findChildViewById(view, id);
                if (switchButton != null) {
                    id = R.id.calcu_042_tv_calculated_ldl_result;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView != null) {
                        id = R.id.calcu_042_tv_hdl_unit;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView2 != null) {
                            id = R.id.calcu_042_tv_total_cholestero_unit;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                            if (textView3 != null) {
                                id = R.id.calcu_042_tv_triglycerides_unit;
                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, id);
                                if (textView4 != null) {
                                    // The last lookup uses the ID calcu_42_et_total_cholestero, so
                                    // a failure here reports that resource name.
                                    id = R.id.calcu_42_et_total_cholestero;
                                    EditText editText3 = (EditText) ViewBindings.findChildViewById(view, id);
                                    if (editText3 != null) {
                                        // The constructor takes the views by position as root,
                                        // HDL, triglycerides, switch, result, the three unit
                                        // labels, then total cholesterol, which is the order of
                                        // the lookups above, not the order of the field
                                        // declarations.
                                        return new Calcu042Binding((DampScrollView) view, editText, editText2, switchButton, textView, textView2, textView3, textView4, editText3);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message carries the full resource name of the ID being looked up when the chain
        // stopped.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static Calcu042Binding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateInto(layoutInflater, null, false);
    }

    @NonNull
    public static Calcu042Binding inflateInto(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false here, so the parent only supplies layout parameters and the attach
        // step below is controlled by attachToParent.
        View inflate = layoutInflater.inflate(R.layout.calcu_042, viewGroup, false);
        if (attachToParent) {
            // When attachToParent is true, viewGroup must not be null, because it receives the
            // view here.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public DampScrollView getRoot() {
        return this.root;
    }
}
