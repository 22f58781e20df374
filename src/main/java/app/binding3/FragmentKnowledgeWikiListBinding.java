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

import e.p0_2;
import e.r0_2;
import r2.a_2;
import r2.b_2;

/**
 * View binding for the {@code fragment_knowledge_wiki_list.xml} layout file.
 */
public final class FragmentKnowledgeWikiListBinding implements a_2 {
    @p0_2
    public final LinearLayout root;

    @p0_2
    public final ExpandableListView letterList;

    @p0_2
    public final ExpandableListView specialtyList;

    @p0_2
    public final FastIndexView fastIndexView;

    @p0_2
    public final ImageView backImage;

    @p0_2
    public final LinearLayout letterLayout;

    @p0_2
    public final ScrollView scrollView;

    @p0_2
    public final SmartRefreshLayout refreshLayout;

    @p0_2
    public final TextView classifyText;

    /**
     * Nine views are stored as given without checks. bind is the path that ensures none are null.
     */
    public FragmentKnowledgeWikiListBinding(@p0_2 LinearLayout root,
            @p0_2 ExpandableListView letterList, @p0_2 ExpandableListView specialtyList,
            @p0_2 FastIndexView fastIndexView, @p0_2 ImageView backImage,
            @p0_2 LinearLayout letterLayout, @p0_2 ScrollView scrollView,
            @p0_2 SmartRefreshLayout refreshLayout, @p0_2 TextView classifyText) {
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
    @p0_2
    public LinearLayout getRoot() {
        return root;
    }

    @p0_2
    public static FragmentKnowledgeWikiListBinding inflate(@p0_2 LayoutInflater inflater) {
        // No parent, so the root's layout_* attributes are not applied on inflation.
        return inflate(inflater, null, false);
    }

    @p0_2
    public static FragmentKnowledgeWikiListBinding inflate(@p0_2 LayoutInflater inflater,
            @r0_2 ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached. It is added to parent only when attachToParent is true,
        // and a null parent then throws.
        View root = inflater.inflate(R.layout.fragment_knowledge_wiki_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @p0_2
    public static FragmentKnowledgeWikiListBinding bind(@p0_2 View rootView) {
        // Holds the id of the current lookup. After a break it names the first view that came back
        // null.
        int id;
        missingId: {
            // Both expandable lists are required, even if only one is shown at a time.
            id = R.ViewIds.elv_letter;
            ExpandableListView letterList = (ExpandableListView) b_2.a(rootView, id);
            if (letterList == null) {
                break missingId;
            }

            id = R.ViewIds.elv_specialty;
            ExpandableListView specialtyList = (ExpandableListView) b_2.a(rootView, id);
            if (specialtyList == null) {
                break missingId;
            }

            id = R.ViewIds.fastIndexView;
            FastIndexView fastIndexView = (FastIndexView) b_2.a(rootView, id);
            if (fastIndexView == null) {
                break missingId;
            }

            id = R.ViewIds.img_classify_back;
            ImageView backImage = (ImageView) b_2.a(rootView, id);
            if (backImage == null) {
                break missingId;
            }

            id = R.ViewIds.layout_letter;
            LinearLayout letterLayout = (LinearLayout) b_2.a(rootView, id);
            if (letterLayout == null) {
                break missingId;
            }

            // The ScrollView and the refresh layout are separate required ids. Removing either
            // from the layout makes bind throw.
            id = R.ViewIds.layout_sv;
            ScrollView scrollView = (ScrollView) b_2.a(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.ViewIds.srl_layout;
            // SmartRefreshLayout comes from an external library. The view under this id must be
            // that class or a subclass, or the cast throws.
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) b_2.a(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.ViewIds.tv_classify;
            TextView classifyText = (TextView) b_2.a(rootView, id);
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
