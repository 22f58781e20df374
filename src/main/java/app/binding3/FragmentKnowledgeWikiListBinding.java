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

    @NonNull
    public final ExpandableListView letterList;

    @NonNull
    public final ExpandableListView specialtyList;

    @NonNull
    public final FastIndexView fastIndexView;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final LinearLayout letterLayout;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TextView classifyText;

    /**
     * Nine views are stored as given without checks. bind is the path that ensures none are null.
     */
    public FragmentKnowledgeWikiListBinding(@NonNull LinearLayout root,
            @NonNull ExpandableListView letterList, @NonNull ExpandableListView specialtyList,
            @NonNull FastIndexView fastIndexView, @NonNull ImageView backImage,
            @NonNull LinearLayout letterLayout, @NonNull ScrollView scrollView,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView classifyText) {
        this.root = root;
        this.letterList = letterList;
        this.specialtyList = specialtyList;
        this.fastIndexView = fastIndexView;
        this.backImage = backImage;
        this.letterLayout = letterLayout;
        this.scrollView = scrollView;
        this.refreshLayout = refreshLayout;
        this.classifyText = classifyText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentKnowledgeWikiListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root's layout_* attributes are not applied on inflation.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentKnowledgeWikiListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached. It is added to parent only when attachToParent is true,
        // and a null parent then throws.
        View root = inflater.inflate(R.layout.fragment_knowledge_wiki_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentKnowledgeWikiListBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup. After a break it names the first view that came back
        // null.
        int id;
        missingId: {
            // Both expandable lists are required, even if only one is shown at a time.
            id = R.id.elv_letter;
            ExpandableListView letterList = (ExpandableListView) ViewBindings.findChildViewById(rootView, id);
            if (letterList == null) {
                break missingId;
            }

            id = R.id.elv_specialty;
            ExpandableListView specialtyList = (ExpandableListView) ViewBindings.findChildViewById(rootView, id);
            if (specialtyList == null) {
                break missingId;
            }

            id = R.id.fastIndexView;
            FastIndexView fastIndexView = (FastIndexView) ViewBindings.findChildViewById(rootView, id);
            if (fastIndexView == null) {
                break missingId;
            }

            id = R.id.img_classify_back;
            ImageView backImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (backImage == null) {
                break missingId;
            }

            id = R.id.layout_letter;
            LinearLayout letterLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (letterLayout == null) {
                break missingId;
            }

            // The ScrollView and the refresh layout are separate required ids. Removing either
            // from the layout makes bind throw.
            id = R.id.layout_sv;
            ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.srl_layout;
            // SmartRefreshLayout comes from an external library. The view under this id must be
            // that class or a subclass, or the cast throws.
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.tv_classify;
            TextView classifyText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (classifyText == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeed. The root is cast to LinearLayout last.
            return new FragmentKnowledgeWikiListBinding((LinearLayout) rootView, letterList,
                    specialtyList, fastIndexView, backImage, letterLayout, scrollView, refreshLayout,
                    classifyText);
        }
        // Reached only through a break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
