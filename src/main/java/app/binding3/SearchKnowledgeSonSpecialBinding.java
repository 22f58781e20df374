/*
 * Holds the views of item_search_knowledge_son_special, a RelativeLayout item. Its children
 * include a header row, an image, a content layout, an androidx RecyclerView, a
 * MyHorizontalScrollTabView strip and four TextViews. inflate builds the item and passes its root
 * to bind. bind looks up nine children in a fixed order and casts the root between the second and
 * third lookups. It throws NullPointerException naming the first id not found. The root is exposed
 * both as rootView and as containerLayout.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;
import com.ky.medical.reference.common.widget.view.MyHorizontalScrollTabView;

public final class SearchKnowledgeSonSpecialBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Found under header_content_tab.
     */
    @NonNull
    public final LinearLayout headerLayout;

    /**
     * Found under image.
     */
    @NonNull
    public final ImageView image;

    /**
     * The same RelativeLayout as rootView, not a separate child. bind passes the cast root here.
     */
    @NonNull
    public final RelativeLayout containerLayout;

    /**
     * Found under layout_ll, a child distinct from the root and from containerLayout.
     */
    @NonNull
    public final LinearLayout contentLayout;

    /**
     * Found under rv_list and typed as the androidx RecyclerView.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Found under scroll_view, typed as MyHorizontalScrollTabView.
     */
    @NonNull
    public final MyHorizontalScrollTabView scrollTabView;

    /**
     * Found under tv_intro.
     */
    @NonNull
    public final TextView introText;

    /**
     * Found under tv_special.
     */
    @NonNull
    public final TextView specialText;

    /**
     * Found under tv_title.
     */
    @NonNull
    public final TextView titleText;

    /**
     * Found under tv_tuijian.
     */
    @NonNull
    public final TextView recommendText;

    /**
     * Parameters include two RelativeLayouts, two LinearLayouts and four TextViews. Swapping any
     * same-typed pair compiles but binds the wrong view, so callers must keep bind's order.
     */
    public SearchKnowledgeSonSpecialBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout headerLayout, @NonNull ImageView image,
            @NonNull RelativeLayout containerLayout, @NonNull LinearLayout contentLayout,
            @NonNull RecyclerView recyclerView, @NonNull MyHorizontalScrollTabView scrollTabView,
            @NonNull TextView introText, @NonNull TextView specialText,
            @NonNull TextView titleText, @NonNull TextView recommendText) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.image = image;
        this.containerLayout = containerLayout;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.scrollTabView = scrollTabView;
        this.introText = introText;
        this.specialText = specialText;
        this.titleText = titleText;
        this.recommendText = recommendText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchKnowledgeSonSpecialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchKnowledgeSonSpecialBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so parent only affects layout params. Attaching afterwards
        // requires a non-null parent.
        final View root = inflater.inflate(R.layout.item_search_knowledge_son_special, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchKnowledgeSonSpecialBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one breaks out to the exception below.
        int id;
        missingId: {
            // First lookup: a missing header_content_tab is reported ahead of any later missing
            // child.
            id = R.id.header_content_tab;
            LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            // The root is cast after two lookups succeed. If header_content_tab or image is
            // absent, bind throws NullPointerException before this cast can fail.
            RelativeLayout containerLayout = (RelativeLayout) rootView;

            id = R.id.layout_ll;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.rv_list;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            // The generic lookup assigns to MyHorizontalScrollTabView. A view of another class
            // under scroll_view throws ClassCastException here.
            MyHorizontalScrollTabView scrollTabView = ViewBindings.findChildViewById(rootView, id);
            if (scrollTabView == null) {
                break missingId;
            }

            id = R.id.tv_intro;
            TextView introText = ViewBindings.findChildViewById(rootView, id);
            if (introText == null) {
                break missingId;
            }

            id = R.id.tv_special;
            TextView specialText = ViewBindings.findChildViewById(rootView, id);
            if (specialText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Ninth and last lookup. If only tv_tuijian is absent, the eight before it succeed and
            // the message names tv_tuijian.
            id = R.id.tv_tuijian;
            TextView recommendText = ViewBindings.findChildViewById(rootView, id);
            if (recommendText == null) {
                break missingId;
            }

            // rootView is cast to RelativeLayout a second time. The earlier cast already ensures
            // it succeeds.
            return new SearchKnowledgeSonSpecialBinding((RelativeLayout) rootView, headerLayout, image,
                    containerLayout, contentLayout, recyclerView, scrollTabView, introText,
                    specialText, titleText, recommendText
            );
        }
        // Reached only by a break. id identifies the child that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
