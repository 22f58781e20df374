package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ky.medical.reference.R;
import com.ky.medical.reference.common.widget.DampScrollView;

import e.p0_2;
import e.r0_2;
import r2.a_2;
import r2.b_2;

/**
 * View binding for the {@code calcu_048.xml} layout file.
 */
public final class Calcu048Binding implements a_2 {
    /**
     * The layout root is a DampScrollView. bind casts to it, so changing the root type in the
     * layout breaks binding.
     */
    @p0_2
    public final DampScrollView root;

    @p0_2
    public final EditText diastolicInput;

    @p0_2
    public final EditText systolicInput;

    @p0_2
    public final TextView mapResult;

    public Calcu048Binding(@p0_2 DampScrollView root, @p0_2 EditText diastolicInput,
            @p0_2 EditText systolicInput, @p0_2 TextView mapResult) {
        this.root = root;
        this.diastolicInput = diastolicInput;
        this.systolicInput = systolicInput;
        this.mapResult = mapResult;
    }

    @Override
    @p0_2
    public DampScrollView getRoot() {
        return root;
    }

    @p0_2
    public static Calcu048Binding inflate(@p0_2 LayoutInflater inflater) {
        // Without a parent, the root's layout_* attributes have no container to apply to.
        return inflate(inflater, null, false);
    }

    @p0_2
    public static Calcu048Binding inflate(@p0_2 LayoutInflater inflater,
            @r0_2 ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.calcu_048, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @p0_2
    public static Calcu048Binding bind(@p0_2 View rootView) {
        int id;
        // Both inputs and the result view are required. The first one that is missing stops
        // binding and is named in the exception.
        missingId: {
            id = R.ViewIds.calcu_048_et_diastolic;
            EditText diastolicInput = (EditText) b_2.a(rootView, id);
            if (diastolicInput == null) {
                break missingId;
            }

            id = R.ViewIds.calcu_048_et_systolic;
            EditText systolicInput = (EditText) b_2.a(rootView, id);
            if (systolicInput == null) {
                break missingId;
            }

            id = R.ViewIds.calcu_048_tv_map_result;
            TextView mapResult = (TextView) b_2.a(rootView, id);
            if (mapResult == null) {
                break missingId;
            }

            // The root is cast only once all three lookups succeed.
            return new Calcu048Binding((DampScrollView) rootView, diastolicInput, systolicInput,
                    mapResult);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
