/*
 * Builds a three-level expandable list. Each outer group (a DataBean) has exactly one child: a
 * nested CustomExpandableListView that shows the group's ListBean entries as its own groups and
 * their special wiki entries as third-level rows. The outer adapter owns the context and the click
 * listener, and the inner ChildExpandAdapter, as a non-static inner class, reads both through the
 * outer instance. Data comes in through setData, which redraws the outer list; each bind of an
 * outer child then creates a fresh inner adapter over that group's list. Taps on second-level
 * titles and third-level rows go to OnWikiClickListener with the tapped item and its positions.
 */
package app.knowledge.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ky.medical.reference.R;
import com.ky.medical.reference.knowledge.bean.KnowledgeLetterBean;
import com.ky.medical.reference.knowledge.widget.CustomExpandableListView;

import java.util.ArrayList;
import java.util.List;

public class KnowledgeExpandAdapter extends BaseExpandableListAdapter {

    public Context context;
    /**
     * Starts as an empty list, so getGroupCount returns 0 until setData is first called.
     */
    public List<KnowledgeLetterBean.DataBean> groups = new ArrayList<>();
    /**
     * Called from click handlers in the inner adapter without a null check, so it must be set
     * before any row can be tapped.
     */
    public KnowledgeExpandAdapter.OnWikiClickListener listener;

    public KnowledgeExpandAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes to that list appear after the
     * next notify; passing null makes getGroupCount throw.
     */
    public void setData(List<KnowledgeLetterBean.DataBean> data) {
        this.groups = data;
        notifyDataSetChanged();
    }

    public void setOnWikiClickListener(KnowledgeExpandAdapter.OnWikiClickListener listener) {
        this.listener = listener;
    }

    /**
     * Because getChildrenCount reports one child per group, the list only asks for childPosition
     * 0, which here gives the group's first ListBean rather than the nested list view.
     */
    @Override
    public Object getChild(final int groupPosition, final int childPosition) {
        return groups.get(groupPosition).getList().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // getCombinedChildId packs the group and child positions into one long, so ids stay unique
        // across groups as hasStableIds promises.
        return getCombinedChildId(groupPosition, childPosition);
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // A recycled convertView is always a CustomExpandableListView built below, since no other
        // kind of child view is returned.
        CustomExpandableListView customExpandableListView = (CustomExpandableListView) convertView;
        if (convertView == null) {
            customExpandableListView = new CustomExpandableListView(context);
            // The divider and group indicator are cleared only when the view is created; a reused
            // view keeps these settings.
            customExpandableListView.setDivider(null);
            customExpandableListView.setGroupIndicator(null);
        }

        // A new inner adapter is made on every bind, so its expanded fields start over and its
        // group click listener is installed again.
        ChildExpandAdapter adapter = new ChildExpandAdapter(customExpandableListView, context, groups.get(groupPosition).getList());
        customExpandableListView.setAdapter(adapter);

        return customExpandableListView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Exactly one child per group: the nested list that holds the group's whole list.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // The group position also serves as its id.
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder groupViewHolder;
        if (convertView==null){
            // Inflating with a null root means the layout's own root layout parameters are not
            // applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_knowledge_expand_group,null);
            groupViewHolder = new GroupViewHolder(convertView);
            convertView.setTag(groupViewHolder);
        }else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }

        KnowledgeLetterBean.DataBean item = groups.get(groupPosition);
        groupViewHolder.title.setText(item.getName());

        // Only the first group hides its top separator; with groups 0, 1 and 2, lines appear above
        // groups 1 and 2 only.
        if (groupPosition == 0) {
            groupViewHolder.topLine.setVisibility(View.GONE);
        } else {
            groupViewHolder.topLine.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Caches the title and the top separator of an outer group row in that row's tag.
     */
    public class GroupViewHolder {

        public TextView title;
        public View topLine;

        public GroupViewHolder(View itemView) {
            title = itemView.findViewById(R.id.tv_title);
            topLine = itemView.findViewById(R.id.view_top);
        }
    }

    /**
     * Adapter for the nested list. Its groups are the ListBean entries of one outer group, and
     * each group's children are that entry's special wiki list. It inflates rows with the outer
     * adapter's context and reports taps to the outer listener.
     */
    public class ChildExpandAdapter extends BaseExpandableListAdapter {

        public Context context;
        public List<KnowledgeLetterBean.DataBean.ListBean> children;
        public LayoutInflater inflater;
        public CustomExpandableListView parentList;

        public boolean expanded;
        /**
         * Set together with expanded by setExpanded; drawing a row reads the isExpanded flag the
         * list passes to getGroupView instead.
         */
        public int expandedGroup;

        public ChildExpandAdapter(CustomExpandableListView parent, Context context, List<KnowledgeLetterBean.DataBean.ListBean> className) {
            this.parentList = parent;
            this.context = context;
            this.children = className;
            this.inflater = LayoutInflater.from(context);
        }

        /**
         * Tracks a single group; expanding another replaces it. Each row's arrow follows its own
         * expanded state.
         */
        public void setExpanded(boolean expanded, int groupPosition) {
            this.expanded = expanded;
            this.expandedGroup = groupPosition;
            // Redraws every row, so getGroupView applies the arrows and separators again.
            this.notifyDataSetChanged();
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return children.get(groupPosition).getSpecial_wiki_list().get(childPosition);
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            // The child position alone is not unique across groups, which is why hasStableIds
            // returns false for this adapter.
            return childPosition;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            ThirdLevelViewHolder viewHolder;
            if (convertView==null){
                // Inflates with the outer adapter's context, not with this class's field of the
                // same name.
                convertView = LayoutInflater.from(KnowledgeExpandAdapter.this.context).inflate(R.layout.item_knowledge_expand_child_third,null);
                viewHolder = new ThirdLevelViewHolder(convertView);
                convertView.setTag(viewHolder);
            }else {
                viewHolder = (ThirdLevelViewHolder) convertView.getTag();
            }

            final KnowledgeLetterBean.DataBean.ListBean.SonListBean item = children.get(groupPosition).getSpecial_wiki_list().get(childPosition);
            viewHolder.title.setText(item.getWiki_name());

            // The bottom line shows only under the last child of the last group. For example, with
            // 3 groups whose last has 2 children, only (2,1) draws it. This closes the list where
            // the expanded last group row hid its own line.
            if (groupPosition == children.size() - 1 && childPosition == (children.get(groupPosition).getSpecial_wiki_list().size()-1)) {
                viewHolder.line.setVisibility(View.VISIBLE);
            } else {
                viewHolder.line.setVisibility(View.GONE);
            }

            // The listener is set again on each bind, so a recycled row reports the item and
            // positions it shows now, not those from its first use.
            viewHolder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onChildClick(item,groupPosition,childPosition);
                }
            });

            return convertView;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // Logs the count on every call, then returns the size of the entry's special wiki
            // list; an empty list gives a group with no children.
            Log.d("bigname2", "getGroupCount: "+children.get(groupPosition).getSpecial_wiki_list().size());
            return children.get(groupPosition).getSpecial_wiki_list().size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return children.get(groupPosition);
        }

        @Override
        public int getGroupCount() {
            int groupCount = children.size();
            Log.d("bigname", "getGroupCount: "+ groupCount);
            return groupCount;
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            ChildViewHolder groupViewHolder;
            if (convertView==null){
                convertView = LayoutInflater.from(KnowledgeExpandAdapter.this.context).inflate(R.layout.item_knowledge_expand_child,null);
                groupViewHolder = new ChildViewHolder(convertView);
                convertView.setTag(groupViewHolder);
            }else {
                groupViewHolder = (ChildViewHolder) convertView.getTag();
            }

            final KnowledgeLetterBean.DataBean.ListBean item = children.get(groupPosition);
            groupViewHolder.title.setText(item.getWiki_name());

            // The last group draws the bottom line by default; the expanded case below may hide it
            // again.
            if (groupPosition == children.size() - 1) {
                groupViewHolder.line.setVisibility(View.VISIBLE);
            } else {
                groupViewHolder.line.setVisibility(View.GONE);
            }

            // The arrow label appears only on entries that have sub-items.
            if (item.getSpecial_wiki_list().size() > 0) {
                groupViewHolder.special.setVisibility(View.VISIBLE);
            } else {
                groupViewHolder.special.setVisibility(View.GONE);
            }

            // When the last group is expanded and has children, its line is hidden because its
            // last child row draws the closing line; a last group with no children keeps its line.
            if (isExpanded) {
                if (groupPosition == children.size() - 1) {
                    if (children.get(groupPosition).getSpecial_wiki_list().size() > 0) {
                        groupViewHolder.line.setVisibility(View.GONE);
                    }
                }
                // The arrow is drawn on the right side of the label: up when expanded, down when
                // collapsed.
                Drawable up = KnowledgeExpandAdapter.this.context.getResources().getDrawable(R.mipmap.ic_gray_up);
                groupViewHolder.special.setCompoundDrawablesWithIntrinsicBounds(null,null,up,null);
            } else {
                Drawable down = KnowledgeExpandAdapter.this.context.getResources().getDrawable(R.mipmap.ic_gray_down);
                groupViewHolder.special.setCompoundDrawablesWithIntrinsicBounds(null,null,down,null);
            }

            // Set on the whole nested list during every group bind, so the listener from the
            // latest bind is the one in force; all of them behave the same.
            parentList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                    // The state is checked before the list's own toggle, so an expanded group
                    // records false and a collapsed one records true.
                    if (parent.isGroupExpanded(groupPosition)) {
                        setExpanded(false, groupPosition);
                    } else {
                        setExpanded(true, groupPosition);
                    }

                    // Returning false leaves the expand or collapse to the list's default
                    // handling.
                    return false;
                }
            });

            // A tap on the title goes to the outer listener's onGroupClick with the entry and its
            // position, separate from the expand handling.
            groupViewHolder.title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onGroupClick(item,groupPosition);
                }
            });

            return convertView;
        }

        @Override
        public boolean hasStableIds() {
            // False fits ids that are only positions within a group.
            return false;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

    }

    /**
     * Holds the views of a second-level row: title, arrow label, bottom line and container.
     */
    public class ChildViewHolder {

        public TextView title;
        public TextView special;
        public View line;
        public LinearLayout layout;

        public ChildViewHolder(View itemView) {
            title = itemView.findViewById(R.id.tv_title);
            special = itemView.findViewById(R.id.tv_special);
            line = itemView.findViewById(R.id.view_line);
            layout = itemView.findViewById(R.id.layout);
        }
    }

    /**
     * Holds the views of a third-level row; its container receives the click listener.
     */
    public class ThirdLevelViewHolder {
        public TextView title;
        public View line;
        public LinearLayout layout;

        public ThirdLevelViewHolder(View itemView) {
            title = itemView.findViewById(R.id.tv_title);
            line = itemView.findViewById(R.id.view_line);
            layout = itemView.findViewById(R.id.layout);
        }
    }

    /**
     * Receives taps from the nested lists: onChildClick for third-level rows and onGroupClick for
     * second-level titles.
     */
    public interface  OnWikiClickListener{
        void onChildClick(KnowledgeLetterBean.DataBean.ListBean.SonListBean item, int groupPosition, int childPosition);
        void onGroupClick(KnowledgeLetterBean.DataBean.ListBean item, int groupPosition);
    }

}
