/*
 * Binds a scroll-rooted form into final fields: two EditText inputs and one TextView output, all
 * looked up under calcu_048 ids. inflate inflates the layout and forwards its root to bind. bind
 * checks each id in order and throws naming the first absent one, so a returned binding always
 * holds all three views.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ky.medical.reference.R;
import com.ky.medical.reference.common.widget.DampScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the {@code calcu_048.xml} layout file.
 */
public final class Calcu048Binding implements ViewBinding {
    /**
     * Of the app's DampScrollView class. bind casts rootView to it without a lookup, so the
     * layout's top element must be that class or the cast fails.
     */
    @NonNull
    public final DampScrollView root;

    @NonNull
    public final EditText diastolicInput;

    @NonNull
    public final EditText systolicInput;

    /**
     * An output view; this class only stores it and never writes text to it.
     */
    @NonNull
    public final TextView mapResult;

    public Calcu048Binding(@NonNull DampScrollView root, @NonNull EditText diastolicInput,
            @NonNull EditText systolicInput, @NonNull TextView mapResult) {
        this.root = root;
        this.diastolicInput = diastolicInput;
        this.systolicInput = systolicInput;
        this.mapResult = mapResult;
    }

    @Override
    @NonNull
    public DampScrollView getRoot() {
        return root;
    }

    @NonNull
    public static Calcu048Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Calcu048Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the scroll root itself; the parent only shapes
        // its LayoutParams.
        View root = inflater.inflate(R.layout.calcu_048, parent, false);
        // A true value with a null parent fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Calcu048Binding bind(@NonNull View rootView) {
        int id;
        // Lookups run diastolic, systolic, then result; if both inputs are missing, the diastolic
        // id is the one reported.
        missingId: {
            id = R.id.calcu_048_et_diastolic;
            EditText diastolicInput = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (diastolicInput == null) {
                break missingId;
            }

            id = R.id.calcu_048_et_systolic;
            EditText systolicInput = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (systolicInput == null) {
                break missingId;
            }

            id = R.id.calcu_048_tv_map_result;
            TextView mapResult = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (mapResult == null) {
                break missingId;
            }

            // Reached only when all three lookups succeed; the root cast comes after them.
            return new Calcu048Binding((DampScrollView) rootView, diastolicInput, systolicInput,
                    mapResult);
        }
        // id holds the last lookup tried, which is the missing one.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
