/*
 * Builds a three-level specialty list inside one ExpandableListView. Each top-level group is a
 * DataBean whose single child row is a nested CustomExpandableListView. ChildAdapter drives that
 * nested list, using the group's ListBean entries as second-level groups and each entry's special
 * wiki list as third-level rows. Both adapters report taps through the one OnChildClickListener
 * set on the outer adapter: third-level rows go to onChildClick and second-level titles go to
 * onGroupClick. Open and closed icons at both levels follow the isExpanded flag that the list view
 * passes in, while setExpandedGroup and setSelection store the tapped position and force a redraw.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ky.medical.reference.R;
import com.ky.medical.reference.knowledge.bean.KnowledgeSpecialtyBean;
import com.ky.medical.reference.knowledge.widget.CustomExpandableListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 专科 三级列表
 */

public class SpecialtyAdapter extends BaseExpandableListAdapter {

    /**
     * Empty until setGroups is called, so the outer list shows no groups; setGroups keeps the
     * given list itself rather than a copy.
     */
    private List<KnowledgeSpecialtyBean.DataBean> groups = new ArrayList<>();
    private Context context;
    private int selectedIndex = 0;
    private OnChildClickListener listener;
    /**
     * Replaced on every getChildView call, so it always refers to the ChildAdapter of the most
     * recently bound nested list.
     */
    private ChildAdapter childAdapter; //第二个列表
    private boolean expanded;
    private int selectedGroup;

    public SpecialtyAdapter(Context context) {
        this.context = context;
    }

    public void setGroups(List<KnowledgeSpecialtyBean.DataBean> groups) {
        this.groups = groups;
        notifyDataSetChanged();
    }

    public void setOnChildClickListener(OnChildClickListener listener) {
        this.listener = listener;
    }

    /**
     * The caller calls this on every expand and collapse. getGroupView follows its isExpanded
     * argument, so every open group shows as open.
     */
    public void setExpandedGroup(boolean expanded, int selectedGroup) {
        this.expanded = expanded;
        this.selectedGroup = selectedGroup;
        notifyDataSetChanged();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).getList().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Merges the group and child ids into one long through BaseExpandableListAdapter, so child
        // ids stay distinct across groups.
        return getCombinedChildId(groupPosition, childPosition);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        CustomExpandableListView childListView = null;
        // A recycled child view can only be a nested list made here, because every outer child row
        // is one, and the cast below relies on that.
        if (convertView == null) {
            childListView = new CustomExpandableListView(context);
            childListView.setDivider(null);
            childListView.setGroupIndicator(null);//取消默认的图标
        } else childListView = (CustomExpandableListView) convertView;
        // A fresh ChildAdapter is built on each bind over this group's own list, so a recycled
        // nested list shows the entries of the group it is now bound to, not the group it was
        // first made for.
        childAdapter = new ChildAdapter(childListView, context, groups.get(groupPosition).getList());
        childListView.setAdapter(childAdapter);
        return childListView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Always one: the whole second level sits in a single child row holding the nested list,
        // so expanding a top-level group reveals that one list.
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
        // Group ids are plain positions, and hasStableIds returns true, so the list takes these
        // position ids as lasting group identities.
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_knowledge_specialty_group, null);
            holder = new GroupHolder(convertView);
            convertView.setTag(holder);
        } else holder = (GroupHolder) convertView.getTag();
        KnowledgeSpecialtyBean.DataBean item = groups.get(groupPosition);
        // The open icon and hidden bottom line go to every expanded group.
        if (isExpanded) {
            holder.indicator.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_knowledge_open));
            holder.bottomLine.setVisibility(View.GONE);
        } else {
            holder.indicator.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_knowledge_close));
            holder.bottomLine.setVisibility(View.VISIBLE);
        }
        holder.title.setText(item.getGroup_name());
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // The outer child row is only a container; taps are reported by the row listeners inside
        // the nested list, not by selecting this row.
        return false;
    }

    //一级列表
    public class GroupHolder {
        public TextView title;
        public ImageView indicator;
        public View topLine, bottomLine;

        public GroupHolder(View convertView) {
            title = (TextView) convertView.findViewById(R.id.tv_title);
            indicator = (ImageView) convertView.findViewById(R.id.image);
            topLine = convertView.findViewById(R.id.view_top);
            bottomLine = convertView.findViewById(R.id.view_bottom);
        }
    }

    //第二个列表
    public class ChildAdapter extends BaseExpandableListAdapter {

        /**
         * Shadows the outer groups field. Here the groups are one top-level entry's second-level
         * items, and each item's special wiki list supplies the third-level rows.
         */
        private List<KnowledgeSpecialtyBean.DataBean.ListBean> groups;
        private Context context;
        private LayoutInflater inflater;
        /**
         * Kept so getGroupView can attach the group click listener to the nested list this adapter
         * feeds.
         */
        private CustomExpandableListView listView;
        private int selectedGroup;
        private boolean expanded;

        public ChildAdapter(CustomExpandableListView listView, Context context,List<KnowledgeSpecialtyBean.DataBean.ListBean> groups) {
            this.listView = listView;
            this.context = context;
            this.groups = groups;
            inflater = LayoutInflater.from(context);
        }

        /**
         * This works like setExpandedGroup: every expanded group gets the up arrow.
         */
        public void setSelection(boolean expanded, int selectedGroup) {
            this.expanded = expanded;
            this.selectedGroup = selectedGroup;
            notifyDataSetChanged();
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return groups.get(groupPosition).getSpecial_wiki_list().get(childPosition);
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            // Child ids are plain positions, unique only within one group; hasStableIds returns
            // false for this adapter.
            return childPosition;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            ThirdHolder holder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(SpecialtyAdapter.this.context).inflate(R.layout.item_knowledge_specialty_child_third, null);
                holder = new ThirdHolder(convertView);
                convertView.setTag(holder);
            } else holder = (ThirdHolder) convertView.getTag();
            // Captured by the click handler below, so a tap reports the entry this row was last
            // bound to, together with its group and child positions.
            KnowledgeSpecialtyBean.DataBean.ListBean.SonListBean bean = groups.get(groupPosition).getSpecial_wiki_list().get(childPosition);
            holder.title.setText(bean.getWiki_name());
            holder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses the outer adapter's listener, read at tap time, so
                    // setOnChildClickListener must be called before any third-level row is tapped.
                    listener.onChildClick(bean, groupPosition, childPosition);
                }
            });
            return convertView;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            Log.d("bigname2", "getGroupCount: " + groups.get(groupPosition).getSpecial_wiki_list().size());
            return groups.get(groupPosition).getSpecial_wiki_list().size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return groups.get(groupPosition);
        }

        @Override
        public int getGroupCount() {
            Log.d("bigname", "getGroupCount: " + groups.size());
            return groups.size();
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            ChildHolder holder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(SpecialtyAdapter.this.context).inflate(R.layout.item_knowledge_specialty_child, null);
                holder = new ChildHolder(convertView);
                convertView.setTag(holder);
            } else holder = (ChildHolder) convertView.getTag();
            KnowledgeSpecialtyBean.DataBean.ListBean bean = groups.get(groupPosition);
            holder.title.setText(bean.getWiki_name());
            // Only the last second-level entry shows its line: with three entries, position 2
            // shows it and positions 0 and 1 hide it.
            if (groupPosition == groups.size() - 1)
                holder.line.setVisibility(View.VISIBLE);
            else holder.line.setVisibility(View.GONE);
            // The arrow label appears only for entries that have third-level items; an entry with
            // an empty list shows none.
            if (bean.getSpecial_wiki_list().size() > 0) {
                holder.special.setVisibility(View.VISIBLE);
            } else {
                holder.special.setVisibility(View.GONE);
            }
            // The arrow on the label points up for an open entry and down for a closed one.
            if (isExpanded) {
                Drawable right = SpecialtyAdapter.this.context.getResources().getDrawable(R.mipmap.ic_gray_up);
                holder.special.setCompoundDrawablesWithIntrinsicBounds(null, null, right, null);
            } else {
                Drawable right = SpecialtyAdapter.this.context.getResources().getDrawable(R.mipmap.ic_gray_down);
                holder.special.setCompoundDrawablesWithIntrinsicBounds(null, null, right, null);
            }
            // Set again on every group bind, and the latest one replaces the earlier ones.
            // isGroupExpanded is checked before the list toggles the group, so a group that is
            // open now records false and a closed one records true. Returning false leaves the
            // actual expand or collapse to ExpandableListView.
            listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                    if (expandableListView.isGroupExpanded(i)) ChildAdapter.this.setSelection(false, i);
                    else ChildAdapter.this.setSelection(true, i);
                    return false;
                }
            });
            holder.title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reports the tapped second-level entry and its position, apart from the
                    // expand toggle handled by the group click listener above.
                    listener.onGroupClick(bean, groupPosition);
                }
            });
            return convertView;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // True so third-level rows can take selection; their taps reach the listener through
            // the layout click handler set in getChildView.
            return true;
        }
    }

    //第二个列表分组图
    public class ChildHolder {
        public TextView title, special;
        public View line;
        public LinearLayout layout;

        public ChildHolder(View convertView) {
            title = (TextView) convertView.findViewById(R.id.tv_title);
            special = (TextView) convertView.findViewById(R.id.tv_special);
            line = convertView.findViewById(R.id.view_line);
            layout = (LinearLayout) convertView.findViewById(R.id.layout);
        }
    }


    //第二个列表子类图
    public class ThirdHolder {
        public TextView title;
        public View line;
        public LinearLayout layout;

        public ThirdHolder(View convertView) {
            title = (TextView) convertView.findViewById(R.id.tv_title);
            line = convertView.findViewById(R.id.view_line);
            layout = (LinearLayout) convertView.findViewById(R.id.layout);
        }
    }

    /**
     * onChildClick reports a third-level entry, and onGroupClick reports a tapped second-level
     * title.
     */
    public interface OnChildClickListener {
        void onChildClick(KnowledgeSpecialtyBean.DataBean.ListBean.SonListBean bean, int groupPosition, int childPosition);

        void onGroupClick(KnowledgeSpecialtyBean.DataBean.ListBean bean, int groupPosition);
    }
}
