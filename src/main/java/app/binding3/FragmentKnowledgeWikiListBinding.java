/*
 * Binds a LinearLayout-rooted list screen into final fields. Among its children are two
 * ExpandableListViews, a FastIndexView, a ScrollView and a SmartRefreshLayout. bind looks up the
 * nine children by id in a fixed order, checks each for null and casts it to its declared class.
 * The first missing id ends the lookup and is reported by resource name. inflate reaches the same
 * checks by inflating the layout and handing its root to bind.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ky.medical.reference.R;
import com.ky.medical.reference.view.FastIndexView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the {@code fragment_knowledge_wiki_list.xml} layout file.
 */
public final class FragmentKnowledgeWikiListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    /**
     * Two ExpandableListViews are held, from elv_letter here and elv_specialty next; this class
     * sets no adapter on either.
     */
    @NonNull
    public final ExpandableListView letterListView;

    @NonNull
    public final ExpandableListView specialtyListView;

    /**
     * Taken from the camel-case id fastIndexView, unlike the snake-case ids of the other views.
     */
    @NonNull
    public final FastIndexView indexView;

    @NonNull
    public final ImageView imgClassifyBack;

    /**
     * A LinearLayout from layout_letter; the field name and the id differ.
     */
    @NonNull
    public final LinearLayout letterBar;

    /**
     * A ScrollView looked up under layout_sv.
     */
    @NonNull
    public final ScrollView indexLayout;

    /**
     * A SmartRefreshLayout from the scwang refresh library, found under srl_layout.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TextView tvClassify;

    /**
     * Looked up last, so a layout missing this and any earlier view reports the earlier one.
     */
    @NonNull
    public final LinearLayout layoutDisease;

    /**
     * Ten views are stored as given without checks. bind is the path that ensures none are null.
     */
    public FragmentKnowledgeWikiListBinding(@NonNull LinearLayout root,
            @NonNull ExpandableListView letterListView, @NonNull ExpandableListView specialtyListView,
            @NonNull FastIndexView indexView, @NonNull ImageView imgClassifyBack,
            @NonNull LinearLayout letterBar, @NonNull ScrollView indexLayout,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvClassify,
            @NonNull LinearLayout layoutDisease) {
        this.root = root;
        this.letterListView = letterListView;
        this.specialtyListView = specialtyListView;
        this.indexView = indexView;
        this.imgClassifyBack = imgClassifyBack;
        this.letterBar = letterBar;
        this.indexLayout = indexLayout;
        this.refreshLayout = refreshLayout;
        this.tvClassify = tvClassify;
        this.layoutDisease = layoutDisease;
    }

    /**
     * Returns the root field, with the type narrowed to LinearLayout so callers need no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentKnowledgeWikiListBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no LayoutParams are built for the root from its layout_ attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentKnowledgeWikiListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here even when attaching, so the layout root comes back instead of
        // the parent.
        View root = inflater.inflate(R.layout.fragment_knowledge_wiki_list, parent, false);
        // A true value requires a non-null parent; the view is added before bind, so it stays
        // attached if bind throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentKnowledgeWikiListBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it holds the id that was not found.
        int id;
        // A break from any of the nine checks skips the constructor call and lands on the throw.
        missingId: {
            id = R.id.elv_letter;
            ExpandableListView letterListView = (ExpandableListView) ViewBindings.findChildViewById(rootView, id);
            if (letterListView == null) {
                break missingId;
            }

            id = R.id.elv_specialty;
            ExpandableListView specialtyListView = (ExpandableListView) ViewBindings.findChildViewById(rootView, id);
            if (specialtyListView == null) {
                break missingId;
            }

            id = R.id.fastIndexView;
            FastIndexView indexView = (FastIndexView) ViewBindings.findChildViewById(rootView, id);
            if (indexView == null) {
                break missingId;
            }

            id = R.id.img_classify_back;
            ImageView imgClassifyBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgClassifyBack == null) {
                break missingId;
            }

            id = R.id.layout_letter;
            LinearLayout letterBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (letterBar == null) {
                break missingId;
            }

            id = R.id.layout_sv;
            ScrollView indexLayout = (ScrollView) ViewBindings.findChildViewById(rootView, id);
            if (indexLayout == null) {
                break missingId;
            }

            id = R.id.srl_layout;
            // The found view must be a SmartRefreshLayout; a different class fails the cast with
            // ClassCastException, not the missing-view error.
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.tv_classify;
            TextView tvClassify = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvClassify == null) {
                break missingId;
            }

            id = R.id.layout_disease;
            LinearLayout layoutDisease = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutDisease == null) {
                break missingId;
            }

            // Reached only when all lookups succeed. The root is cast to LinearLayout last.
            return new FragmentKnowledgeWikiListBinding((LinearLayout) rootView, letterListView,
                    specialtyListView, indexView, imgClassifyBack, letterBar, indexLayout, refreshLayout,
                    tvClassify, layoutDisease);
        }
        // getResourceName gives the full package:id/name text; an id unknown to rootView's
        // resources makes it throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
