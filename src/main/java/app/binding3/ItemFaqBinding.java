/*
 * Exposes typed references to a button and three text views inside one inflated item layout whose
 * root is a CardView. Both inflate overloads end in bind, which tests each id in turn and throws
 * as soon as one is missing. The first absent view, in the order button, date, title, count, ends
 * binding with a NullPointerException that carries its resource name. The fields are final and set
 * once by the constructor.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;

/**
 * Binding for layout item_faq.
 */
public final class ItemFaqBinding implements ViewBinding {

    /**
     * This field is named root rather than rootView, and getRoot returns this CardView.
     */
    @NonNull
    public final CardView root;

    @NonNull
    public final Button btnAnswer;

    @NonNull
    public final TextView textDate;

    @NonNull
    public final TextView textTitle;

    @NonNull
    public final TextView textViewCount;

    public ItemFaqBinding(@NonNull CardView root,
                          @NonNull Button btnAnswer,
                          @NonNull TextView textDate,
                          @NonNull TextView textTitle,
                          @NonNull TextView textViewCount) {
        this.root = root;
        this.btnAnswer = btnAnswer;
        this.textDate = textDate;
        this.textTitle = textTitle;
        this.textViewCount = textViewCount;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return root;
    }

    @NonNull
    public static ItemFaqBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attaching, the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFaqBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        // attachToRoot is false so the returned view is the CardView root, which bind casts;
        // inflating with true would return the parent instead.
        View root = inflater.inflate(R.layout.item_faq, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true; otherwise this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFaqBinding bind(@NonNull View rootView) {
        // The button is checked first, so when several views are missing, the message names this
        // id.
        int id = R.id.btnAnswer;
        Button btnAnswer = ViewBindings.findChildViewById(rootView, id);
        if (btnAnswer == null) {
            // The resource name goes into the message instead of the numeric id, which makes the
            // missing view identifiable.
            String name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        id = R.id.textDate;
        TextView textDate = ViewBindings.findChildViewById(rootView, id);
        if (textDate == null) {
            String name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        id = R.id.textTitle;
        TextView textTitle = ViewBindings.findChildViewById(rootView, id);
        if (textTitle == null) {
            String name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        id = R.id.textViewCount;
        TextView textViewCount = ViewBindings.findChildViewById(rootView, id);
        if (textViewCount == null) {
            String name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        // Reached only when all four lookups succeeded; a root that is not a CardView throws
        // ClassCastException here.
        return new ItemFaqBinding((CardView) rootView, btnAnswer, textDate, textTitle, textViewCount);
    }
}
