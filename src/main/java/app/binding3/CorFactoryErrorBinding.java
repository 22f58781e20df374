/*
 * Holds typed references to the views of one inflated layout, including a nested binding for an
 * included header section. Both inflate overloads end in bind, which looks up each required child
 * in a fixed order. As soon as the header view is found, bind converts it into its own binding,
 * and it builds the instance only after all lookups succeed. A missing view ends binding with a
 * NullPointerException that names its id. No field changes after construction.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;

public final class CorFactoryErrorBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final LinearLayout buttonContainer;

    /**
     * A nested binding object rather than a raw view; its own fields reach the included layout's
     * children.
     */
    @NonNull
    public final IncludeTopBinding header;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final EditText text;

    @NonNull
    public final LinearLayout textContainer;

    public CorFactoryErrorBinding(@NonNull LinearLayout rootView, @NonNull Button button,
                                  @NonNull LinearLayout buttonContainer, @NonNull IncludeTopBinding header,
                                  @NonNull ProgressBar progress, @NonNull EditText text,
                                  @NonNull LinearLayout textContainer) {
        this.rootView = rootView;
        this.button = button;
        this.buttonContainer = buttonContainer;
        this.header = header;
        this.progress = progress;
        this.text = text;
        this.textContainer = textContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CorFactoryErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CorFactoryErrorBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the returned view is the layout root, which bind
        // later casts to LinearLayout. Attaching, when requested, happens separately below.
        View root = inflater.inflate(R.layout.cor_factory_error, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CorFactoryErrorBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before every lookup, so the code after this block can report which view
        // caused the break.
        missingId: {
            id = R.id.button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.button_container;
            LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
            if (buttonContainer == null) {
                break missingId;
            }

            id = R.id.header;
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            // This runs between the header and progress lookups, so any exception from the
            // included layout's binding propagates before the later ids are checked.
            IncludeTopBinding binding_header = IncludeTopBinding.bind(header);

            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.text;
            EditText text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            id = R.id.text_container;
            LinearLayout textContainer = ViewBindings.findChildViewById(rootView, id);
            if (textContainer == null) {
                break missingId;
            }

            // The root cast comes last, so a root that is not a LinearLayout throws
            // ClassCastException only after every child was found.
            return new CorFactoryErrorBinding((LinearLayout) rootView, button, buttonContainer,
                    binding_header, progress, text, textContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
