/*
 * Feeds an ExpandableListView with drug category groups and each group's child categories, all as
 * CategoryNode2. groups and children are parallel lists indexed by group position. groups supplies
 * the header name and id. getGroup returns the matching children list, which getChild, getChildId
 * and getChildrenCount all read through. Child rows reuse recycled views through a GroupViewHolder
 * kept in the tag. Group headers are inflated anew on every call, and how they are set up depends
 * on the group's code.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ky.medical.reference.R;

import app.reference.entry.CategoryNode2;

import java.util.List;

public class DrugGroupAdapter extends BaseExpandableListAdapter {

    /**
     * Caches a row's views in its tag; only the title view is assigned through a setter.
     */
    public static class GroupViewHolder {
        public TextView titleView;
        public ImageView collapseIcon;
        public ImageView expandIcon;
        public TextView getTitleView() {
            return titleView;
        }
        public void setTitleView(TextView titleView) {
            this.titleView = titleView;
        }
        public ImageView getCollapseIcon() {
            return collapseIcon;
        }
        public ImageView getExpandIcon() {
            return expandIcon;
        }
    }
    public Context context;
    public List<CategoryNode2> groups;
    /**
     * Needs one entry per element of groups, in the same order, because a group position indexes
     * both lists.
     */
    public List<List<CategoryNode2>> children;
    public LayoutInflater inflater;

    public DrugGroupAdapter(Context context, List<CategoryNode2> groups, List<List<CategoryNode2>> children) {
        this.context = context;
        this.groups = groups;
        this.children = children;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public CategoryNode2 getChild(int groupPosition, int childPosition) {
        // getGroup returns the children list, so this reads child childPosition of group
        // groupPosition.
        return getGroup(groupPosition).get(childPosition);
    }

    @Override
    public List<CategoryNode2> getGroup(int groupPosition) {
        return children.get(groupPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids come from the node's own id, not from its position.
        return getGroup(groupPosition).get(childPosition).id;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        GroupViewHolder holder = null;
        if (convertView != null) {
            holder = (GroupViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.s_drug_cat_list_item, null);
            holder = new GroupViewHolder();
            holder.setTitleView((TextView)convertView.findViewById(R.id.s_drug_list_item_name));
            convertView.setTag(holder);
        }
        // The background is set on every bind, so reused and newly inflated child rows look the
        // same.
        convertView.setBackgroundResource(R.color.base_youdianhui_bg);
        CategoryNode2 node = getChild(groupPosition, childPosition);
        holder.getTitleView().setText(node.name);
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return getGroup(groupPosition).size();
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groups.get(groupPosition).id;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Headers never reuse convertView: each call inflates a new layout and holder, and the
        // holder is not stored in a tag.
        CategoryNode2 node = groups.get(groupPosition);
        GroupViewHolder holder = null;
        // 编码以 Z 开头且长度大于 4 的分组不切换展开图标
        if (node.code.length() > 4 && node.code.startsWith("Z")) {
            convertView = inflater.inflate(R.layout.s_drug_cat_group_item, null);
            holder = new GroupViewHolder();
            holder.setTitleView((TextView)convertView.findViewById(R.id.s_drug_list_item_name));
        } else {
            convertView = inflater.inflate(R.layout.s_drug_cat_group_item, null);
            holder = new GroupViewHolder();
            holder.setTitleView((TextView)convertView.findViewById(R.id.s_drug_list_item_name));
            if (isExpanded) {
                holder.getExpandIcon().setVisibility(View.GONE);
                holder.getCollapseIcon().setVisibility(View.VISIBLE);
            } else {
                holder.getCollapseIcon().setVisibility(View.GONE);
                holder.getExpandIcon().setVisibility(View.VISIBLE);
            }
        }
        holder.getTitleView().setText(node.name);
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // Returning false tells the list not to rely on the ids from getGroupId and getChildId
        // across data changes.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child row can be selected and clicked.
        return true;
    }

}
