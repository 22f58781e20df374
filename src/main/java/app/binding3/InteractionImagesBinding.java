/*
 * Inflates the interaction_images layout and binds a ViewFlow, a CircleFlowIndicator and an
 * included header under a RelativeLayout root. inflate builds the tree and calls bind. bind finds
 * flow, then header, then tip, and wraps the header's view with IncludeTopBinding.bind so it is
 * exposed as a nested binding. The flow and indicator are only referenced here; any wiring between
 * them is up to the code that uses this class.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ky.medical.reference.R;
import com.ky.medical.reference.common.widget.view.CircleFlowIndicator;
import com.ky.medical.reference.common.widget.view.ViewFlow;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InteractionImagesBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Holds the view with ID flow.
     */
    @NonNull
    public final ViewFlow viewFlow;

    @NonNull
    public final IncludeTopBinding header;

    /**
     * Holds the view with ID tip.
     */
    @NonNull
    public final CircleFlowIndicator indicator;

    /**
     * The constructor takes header between viewFlow and indicator, matching the order bind looks
     * them up.
     */
    public InteractionImagesBinding(@NonNull RelativeLayout rootView, @NonNull ViewFlow viewFlow,
                                     @NonNull IncludeTopBinding header,
                                     @NonNull CircleFlowIndicator indicator) {
        this.rootView = rootView;
        this.viewFlow = viewFlow;
        this.header = header;
        this.indicator = indicator;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InteractionImagesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InteractionImagesBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation uses parent only for LayoutParams; attaching is handled by the following step
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.interaction_images, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InteractionImagesBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.flow;
            ViewFlow flow = ViewBindings.findChildViewById(rootView, id);
            if (flow == null) {
                break missingId;
            }

            id = R.id.header;
            // If this lookup fails, tip is never checked, so the error names header even when tip
            // is also absent.
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            // The nested binding is built before tip is checked, so IncludeTopBinding.bind still
            // runs even if the later tip lookup then fails.
            IncludeTopBinding binding_header = IncludeTopBinding.bind(header);

            id = R.id.tip;
            CircleFlowIndicator tip = ViewBindings.findChildViewById(rootView, id);
            if (tip == null) {
                break missingId;
            }

            // The cast requires the root to be a RelativeLayout.
            return new InteractionImagesBinding((RelativeLayout) rootView, flow, binding_header,
                    tip);
        }
        // id holds whichever of flow, header or tip was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
