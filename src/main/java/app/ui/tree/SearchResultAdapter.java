/*
 * Flattens a list of groups into one RecyclerView list, where each group takes a title row
 * followed by its child rows. category decides how many child rows a group gets. In 全部 mode it is
 * only the group's visible items, trimmed to three or five while its Group is collapsed; otherwise
 * it is every child. getItemCount, findPosition and onBindViewHolder all follow that rule. setData
 * must run first, since it sets category and the group list, and it may then schedule a jump to
 * IndicationActivity when the only result is a single disease. Row clicks go to the listener
 * fields, and matching keyword text is colored in titles.
 */
package app.ui.tree;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ky.medical.reference.R;
import com.ky.medical.reference.bean.HerbCurdeDrugBean;
import com.ky.medical.reference.bean.HerbPrescriptionDrugBean;
import com.ky.medical.reference.search.IndicationActivity;

import app.http2.StringUtils;
import app.reference.entry.CategoryNode2;
import app.reference.entry.KnowledgeItem;

import drug.model.AliasItem;
import drug.model.DiseaseItem;
import drug.model.DrugInstructionNet;
import drug.model.DrugItem;
import drug.model.DrugItem2;
import drug.model.DrugNoticeNet;
import drug.model.DrugTrade;
import drug.model.GeneralItem;
import drug.model.Group;
import drug.model.IngredientNet;
import drug.model.InstructionItem;
import drug.model.SpecialColumn;

import org.jetbrains.annotations.NotNull;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SearchResultAdapter extends RecyclerView.Adapter {

    /**
     * Rows are built from this list in order; in 全部 mode setData rebuilds it, otherwise it becomes
     * the caller's list itself.
     */
    public List<ExpandableGroup<Group, DrugItem2>> groups = new java.util.ArrayList<>();
    public List<DrugItem> items = new java.util.ArrayList<>();

    public Context context;
    /**
     * keyword is the text colored by formatText and shown in the title's search hint; searchText
     * is shown in the top hint and handed to onMore.
     */
    public String keyword;
    public String searchText;
    /**
     * Compared with 全部 by equals throughout, so setData must set it before any row is counted or
     * bound while groups is non-empty.
     */
    public String category;

    public SearchResultAdapter(Context context) {
        this.context = context;
    }

    public interface OnChildClickListener {
        /**
         * 子项被点击时触发
         *
         * @param data     子项数据对象
         * @param smallSdk 子项序号
         */
        void onChildClick(DrugItem2 data, String smallSdk);
    }

    public OnChildClickListener childClickListener;


    public interface OnMoreClickListener {
        /**
         * 头部搜索提示被点击时触发
         *
         * @param from 搜索文本
         */
        void onMore(String from);
    }

    public OnMoreClickListener moreListener;

    public interface OnItemClickListener {
        /**
         * 查看更多被点击时触发
         *
         * @param fromId 分组位置
         */
        void onItemClick(int fromId);
    }

    /**
     * Called without a null check from onTitleMoreClick and onChildMoreClick, so it must be set
     * before a count area or 查看全部 footer can be tapped.
     */
    public OnItemClickListener itemClickListener;


    public interface OnExtraListener {
        void onExtra(String key, String value);
    }

    public OnExtraListener extraListener;


    public interface OnChildMoreListener {
        void onChildMore(int fromId, DrugItem2 data, String smallSdk);
    }

    public OnChildMoreListener childMoreListener;


    /**
     * Only stored; rows pick up the new values the next time they are bound.
     */
    public void setKeywords(String key, String searchText) {
        this.keyword = key;
        this.searchText = searchText;
    }

    public void setOnChildClickListener(OnChildClickListener childClickListener) {
        this.childClickListener = childClickListener;
    }

    public void setExtraListener(OnExtraListener extraListener) {
        this.extraListener = extraListener;
    }

    public void setOnMoreClickListener(OnMoreClickListener listener) {
        this.moreListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    //高亮
    private SpannableString highlight(String text, String keyword, String color, int startPos, int endPos) {
        SpannableString ss = new SpannableString(text);
        Pattern p = Pattern.compile(Pattern.quote("" + keyword));
        Matcher m = p.matcher(text);

        while (m.find()) {
            int start = m.start();
            int end = m.end();
            ss.setSpan(new ForegroundColorSpan(Color.parseColor(color)), start - startPos, end + endPos, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }

    @Override
    public int getItemCount() {
        // Returns before category is read, so an adapter with no groups works before setData has
        // run.
        if (groups.size() == 0) {
            return 0;
        }
        int count = 0;
        for (int i = 0; i < groups.size(); i++) {
            count++;
            // Each group adds one title row plus the same child row count childRowCount gives; in
            // 全部 mode getVisibleItems may first re-trim the visible list of a collapsed Group.
            if (category.equals("全部")) {
                count += groups.get(i).getVisibleItems().size();
            } else {
                count += groups.get(i).getChildren().size();
            }
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // Uses the same walk as binding, so 0 marks a title row and 1 a child row.
        GroupPosition group = findPosition(position);
        return group.getType();
    }

    /**
     * This and onChildMoreClick both report the group index to itemClickListener, one from the
     * title count area and the other from the child footer.
     */
    private void onTitleMoreClick(int gId, View v) {
        itemClickListener.onItemClick(gId);
    }

    public final void onChildMoreClick(int gId, View v) {
        itemClickListener.onItemClick(gId);
    }

    /**
     * Does nothing when no listener is set.
     */
    public final void onHeaderRestClick(View v) {
        if (moreListener != null) {
            moreListener.onMore(searchText);
        }
    }

    public final void onChildClick(DrugItem2 groupData, int childId, View v) {

        if (childClickListener != null) {
            // In 全部 mode the number is the item's own stored position plus one, chosen by its type
            // string, so an IngredientNet at pos 0 gives "1"; any other type gives "1". Otherwise
            // childId, the adapter position passed from onBindViewHolder, is used as is below 21
            // and taken modulo 20 from there on: 25 gives "5", 40 gives "0".
            String smallSdk = category.equals("全部") ?
                    (groupData.getType().equals("ingredient") ? "" + (((IngredientNet) groupData).getPos() + 1) :
                            groupData.getType().equals("instruction") ? "" + (((DrugInstructionNet) groupData).getPosValue() + 1) :
                                    groupData.getType().equals("notice") ? "" + (((DrugNoticeNet) groupData).getPos() + 1) :
                                            "knowledge".equals(groupData.getType()) ? "" + (((KnowledgeItem) groupData).rank + 1) :
                                                    "prescription".equals(groupData.getType()) ? "" + (((HerbPrescriptionDrugBean) groupData).pos + 1) :
                                                            "category".equals(groupData.getType()) ? "" + (((CategoryNode2) groupData).pos + 1) :
                                                                    "crude".equals(groupData.getType()) ? "" + (((HerbCurdeDrugBean) groupData).pos + 1) :
                                                                            "disease".equals(groupData.getType()) ? "" + (((DiseaseItem) groupData).getPosValue() + 1)
                                                                                    : "1") :
                    (childId < 21 ? "" + childId : "" + (childId % 20));
            childClickListener.onChildClick(groupData, smallSdk);
        }
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // getItemViewType only returns TITLE or CHILD, and each of them has a layout below.
        RecyclerView.ViewHolder holder = null;
        View view;
        if (viewType == GroupPosition.TYPE_TITLE) {
            view = LayoutInflater.from(context).inflate(R.layout.layout_search_item_title, parent, false);
            holder = new TitleViewHolder(view);
        } else if (viewType == GroupPosition.TYPE_CHILD) {
            view = LayoutInflater.from(context).inflate(R.layout.layout_search_item_child_new, parent, false);
            holder = new ChildViewHolder(view);
        }
        return holder;
    }

    public final SpannableStringBuilder highlightKeyword(SpannableStringBuilder masterString) {
        String masterText = masterString.toString();
        SpannableStringBuilder spannableString = new SpannableStringBuilder(masterString);
        if (!TextUtils.isEmpty(keyword) && StringUtils.isChinese(masterText) && masterText.contains(keyword)) {
            int start = masterText.indexOf(keyword);
            int end = start + keyword.length();

            ForegroundColorSpan highlightSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color2D6));
            spannableString.setSpan(highlightSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//设置字体高亮
        }
        return spannableString;
    }

    /**
     * Removes <sub> and </sub> tags first, so "H<sub>2</sub>O" shows as "H2O". It then colors the
     * first occurrence of keyword in the stripped text. isChinese is checked on the original
     * string, while the match position comes from the stripped one. The returned builder is new,
     * so callers may append to it.
     */
    public final SpannableStringBuilder formatText(String masterString) {
        String strippedText = masterString.replace("<sub>", "").replace("</sub>", "");

        SpannableStringBuilder spannableString = new SpannableStringBuilder(strippedText);
        if (!TextUtils.isEmpty(keyword) && StringUtils.isChinese(masterString) && strippedText.contains(keyword)) {
            int start = strippedText.indexOf(keyword);
            int end = start + keyword.length();

            ForegroundColorSpan highlightSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color2D6));
            spannableString.setSpan(highlightSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//设置字体高亮
        }

        return spannableString;
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        // Maps the flat position to a group and a row type; childPos is -1 for title rows.
        GroupPosition gPos = findPosition(position);
        int groupPos = gPos.getGroupIndex();
        int childPos = gPos.getChildIndex();
        SpannableStringBuilder spannableString;
        ExpandableGroup<Group, DrugItem2> group = groups.get(groupPos);
        if (gPos.getType() == GroupPosition.TYPE_TITLE) {
            TitleViewHolder titleHolder = (TitleViewHolder) holder;
            Group item = group.getParent();
            // The hint to search the other text appears only above the first title of the list, in
            // 全部 mode, when searchText is set.
            if (position == 0 && category.equals("全部") && !TextUtils.isEmpty(searchText)) {
                titleHolder.divider.setVisibility(View.VISIBLE);
                titleHolder.hintLayout.setVisibility(View.VISIBLE);
            } else {
                titleHolder.divider.setVisibility(View.GONE);
                titleHolder.hintLayout.setVisibility(View.GONE);
            }
            int gId = gPos.getGroupIndex();
            titleHolder.titleText.setText(item.getName());
            titleHolder.topHint.setText("已为您显示“" + searchText + "”结果，仍搜索");
            titleHolder.searchHint.setText(keyword);

            // Holders are recycled, so every count view is reset here before the branch below
            // turns some of them back on.
            titleHolder.blueCount.setVisibility(View.GONE);
            titleHolder.rightCount.setVisibility(View.GONE);
            titleHolder.leftCount.setText("共");
            // The count area becomes a clickable blue number with an arrow only when the group
            // holds more than five children; otherwise it reads plain 共N条 and is disabled. The
            // number is the Group's getDataSize, not the list size: 6 children with a data size of
            // 37 show 37 in blue.
            if (groups.get(gId).getChildren().size() > 5) {
                titleHolder.blueCount.setVisibility(View.VISIBLE);
                titleHolder.rightCount.setVisibility(View.VISIBLE);
                titleHolder.rightImage.setVisibility(View.VISIBLE);
                titleHolder.countLayout.setEnabled(true);
                titleHolder.blueCount.setText(item.getDataSize() + "");
            } else {
                titleHolder.rightImage.setVisibility(View.GONE);
                titleHolder.countLayout.setEnabled(false);
                titleHolder.leftCount.setText("共" + item.getDataSize() + "条");
            }
            // Outside 全部 mode, and for the group named 专栏, the title bar is hidden while the title
            // row still takes its position.
            titleHolder.titleLayout.setVisibility(category.equals("全部") && !item.getName().equals("专栏") ? View.VISIBLE : View.GONE);

            // Set on every bind so that a recycled holder reports the group it shows now.
            titleHolder.countLayout.setOnClickListener(v -> onTitleMoreClick(gId, v));
            titleHolder.hintLayout.setOnClickListener(this::onHeaderRestClick);
        } else if (gPos.getType() == GroupPosition.TYPE_CHILD) {
            DrugItem2 item;
            if (category.equals("全部")) {
                // Indexes the same list that childRowCount counted: visible items in 全部 mode, all
                // children otherwise.
                item = group.getVisibleItems().get(childPos);
            } else {
                item = group.getChildren().get(childPos);
            }
            ChildViewHolder childHolder = (ChildViewHolder) holder;
            Group parent = group.getParent();
            int gId = gPos.getGroupIndex();
            // The 查看全部 footer appears on the row at the last visible index when the Group reports
            // more than five items. Above 100 the count reads 99+; a data size of 37 gives
            // 查看全部<name>（37份）.
            if (parent.getDataSize() > 5 && (childPos == group.getVisibleItems().size() - 1)) {
                if (parent.getDataSize() > 100) {
                    childHolder.allText.setText("查看全部（99+份）");
                } else {
                    childHolder.allText.setText("查看全部" + parent.getName() + "（" + parent.getDataSize() + "份）");
                }
                childHolder.allLayout.setVisibility(View.VISIBLE);
            } else {
                childHolder.allLayout.setVisibility(View.GONE);
            }
            childHolder.allLayout.setOnClickListener(v -> onChildMoreClick(gId, v));

            // Reset on each bind because holders are recycled; each type branch below shows only
            // the views it fills.
            childHolder.dosageText.setVisibility(View.GONE);
            childHolder.corpText.setVisibility(View.GONE);
            childHolder.specialIcon.setVisibility(View.GONE);
            childHolder.drugTitleText.setVisibility(View.GONE);
            childHolder.drugTypeText.setVisibility(View.GONE);
            // In 全部 mode the divider is left out under the last visible child of each group.
            if (category.equals("全部") && childPos == group.getVisibleItems().size() - 1) {
                childHolder.bottomLine.setVisibility(View.GONE);
            } else {
                childHolder.bottomLine.setVisibility(View.VISIBLE);

            }
            if ("ingredient".equals(item.getType())) {
                childHolder.titleText.setText(formatText(item.getName()));

                childHolder.dosageText.setVisibility(View.VISIBLE);

            } else if (item.getType().equals("instruction")) {
                // Replaces the generic footer text with instruction wording under the same
                // more-than-five rule.
                if (parent.getDataSize() > 5 && (childPos == group.getVisibleItems().size() - 1)) {
                    if (parent.getDataSize() > 100) {
                        childHolder.allText.setText("查看全部说明书（99+份）");
                    } else {
                        childHolder.allText.setText("查看全部说明书（" + parent.getDataSize() + "份）");
                    }
                    childHolder.allLayout.setVisibility(View.VISIBLE);
                } else {
                    childHolder.allLayout.setVisibility(View.GONE);
                }
                DrugInstructionNet instructionsItem = (DrugInstructionNet) item;
                childHolder.corpText.setVisibility(View.VISIBLE);
                // A value of 1 shows the drug type label; any other value hides it.
                if (instructionsItem.getYuanyanValue() == 1) {
                    childHolder.drugTypeText.setVisibility(View.VISIBLE);
                } else {
                    childHolder.drugTypeText.setVisibility(View.GONE);
                }
                if (category.equals("全部")) {
                    List<DrugItem2> instructlist = group.getVisibleItems();


                    for (int j = 0; j < instructlist.size(); j++) {
                        DrugInstructionNet siblingItem = (DrugInstructionNet) instructlist.get(j);

                        if (!instructionsItem.getIdValue().equals(siblingItem.getIdValue()) && instructionsItem.getName().equals(siblingItem.getName()) && instructionsItem.getCorporationValue().equals(siblingItem.getCorporationValue())) {
                            break;
                        }
                    }
                    // The title is the highlighted name, followed by the specification in
                    // parentheses when it is non-empty: name X with specification 10mg gives
                    // X(10mg).
                    String specification = instructionsItem.getSpecificationValue();
                    spannableString = formatText(instructionsItem.getName());
                    if (!TextUtils.isEmpty(specification)) {
                        spannableString.append("(").append(specification).append(")");
                    }
                    childHolder.titleText.setText(spannableString);

                } else {
                    List<DrugItem2> instructlist = group.getChildren();

                    for (int j = 0; j < instructlist.size(); j++) {
                        DrugInstructionNet siblingItem = (DrugInstructionNet) instructlist.get(j);

                        if (!instructionsItem.getIdValue().equals(siblingItem.getIdValue()) && instructionsItem.getName().equals(siblingItem.getName()) && instructionsItem.getCorporationValue().equals(siblingItem.getCorporationValue())) {
                            break;
                        }
                    }
                    String specification = instructionsItem.getSpecificationValue();
                    spannableString = formatText(instructionsItem.getName());
                    if (!TextUtils.isEmpty(specification)) {
                        spannableString.append("(").append(specification).append(")");
                    }
                    childHolder.titleText.setText(spannableString);
                }
                childHolder.corpText.setText(instructionsItem.getCorporationValue());

            }


            // This if chain is separate from the one above, so an instruction item also reaches
            // the final else below, which is why that branch leaves instruction titles alone.
            if (item.getType().equals("instructionFda")) {//FDA说明书
                // The threshold is three here, matching showFirstThree, which is used for the
                // group named FDA说明书.
                if (parent.getDataSize() > 3 && (childPos == group.getVisibleItems().size() - 1)) {
                    if (parent.getDataSize() > 100) {
                        childHolder.allText.setText("查看全部FDA说明书（99+份）");
                    } else {
                        childHolder.allText.setText("查看全部FDA说明书（" + parent.getDataSize() + "份）");
                    }
                    childHolder.allLayout.setVisibility(View.VISIBLE);
                } else {
                    childHolder.allLayout.setVisibility(View.GONE);
                }

                InstructionItem instructionsItem = (InstructionItem) item;
                childHolder.corpText.setVisibility(View.VISIBLE);
                if (instructionsItem.getYuanyanText() == 1) {
                    childHolder.drugTypeText.setVisibility(View.VISIBLE);
                } else {
                    childHolder.drugTypeText.setVisibility(View.GONE);
                }
                if (category.equals("全部")) {
                    List<DrugItem2> instructlist = group.getVisibleItems();


                    for (int j = 0; j < instructlist.size(); j++) {
                        InstructionItem siblingItem = (InstructionItem) instructlist.get(j);

                        if (!instructionsItem.getInstructionIdText().equals(siblingItem.getInstructionIdText()) && instructionsItem.getName().equals(siblingItem.getName()) && instructionsItem.getCorporationText().equals(siblingItem.getCorporationText())) {
                            break;
                        }
                    }
                    spannableString = formatText(instructionsItem.getName());
                    childHolder.titleText.setText(spannableString);
                } else {
                    List<DrugItem2> instructlist = group.getChildren();

                    for (int j = 0; j < instructlist.size(); j++) {
                        InstructionItem siblingItem = (InstructionItem) instructlist.get(j);

                        if (!instructionsItem.getInstructionIdText().equals(siblingItem.getInstructionIdText()) && instructionsItem.getName().equals(siblingItem.getName()) && instructionsItem.getCorporationText().equals(siblingItem.getCorporationText())) {
                            break;
                        }
                    }
                    spannableString = formatText(instructionsItem.getName());
                    childHolder.titleText.setText(spannableString);
                }
                childHolder.corpText.setText(instructionsItem.getCorporationText());

            } else if (item.getType().equals("trade")) {
                Log.d("子项类型", "商品名-" + item.getType());
                DrugTrade tradeItem = (DrugTrade) item;
                //商品名
                if (tradeItem.getPriority() == 1) {
                    spannableString = formatText(tradeItem.getGeneralName());
                    childHolder.titleText.setText(spannableString);
                } else {
                    childHolder.corpText.setVisibility(View.VISIBLE);
                    if (tradeItem.getYuanyanyao() == 1) {
                        childHolder.drugTypeText.setVisibility(View.VISIBLE);
                    } else {
                        childHolder.drugTypeText.setVisibility(View.GONE);
                    }
                    spannableString = formatText(item.getName());
                    childHolder.titleText.setText(spannableString);
                    childHolder.corpText.setText(tradeItem.getCorporation());
                }
            } else if (item.getType().equals("alias")) {
                Log.d("子项类型", "别名-" + item.getType());
                AliasItem aliasItem = (AliasItem) item;
                //别名
                if (aliasItem.getPage() == 1) {
                    spannableString = formatText(aliasItem.getDetail());
                    childHolder.titleText.setText(spannableString);
                }

            } else if (item.getType().equals("general")) {
                Log.d("子项类型", "通用名-" + item.getType());
                GeneralItem generalItem = (GeneralItem) item;
                //通用名
                if (generalItem.getPriority() == 1) {
                    spannableString = formatText(generalItem.getGeneralNameText());
                    childHolder.titleText.setText(spannableString);
                }

            } else if (item.getType().equals("notice")) {
                Log.d("子项类型", "用药须知-" + item.getType());
                DrugNoticeNet noticeItem = (DrugNoticeNet) item;
                //用药须知-通用名
                spannableString = formatText(noticeItem.getGenericName());
                childHolder.titleText.setText(spannableString);

            } else if (item.getType().equals("specialColumn")) {
                Log.d("子项类型", "专栏-" + item.getType());
                SpecialColumn specialItem = (SpecialColumn) item;
                //专栏
                spannableString = formatText(specialItem.getName());
                childHolder.titleText.setText(spannableString);
                childHolder.specialIcon.setVisibility(View.VISIBLE);
            } else if ("knowledge".equals(item.getType())) {
                Log.d("子项类型", "知识库-" + item.getType());
                //知识库
                spannableString = formatText(item.getName());
                childHolder.titleText.setText(spannableString);
                KnowledgeItem knowledgeItem = (KnowledgeItem) item;

                // Appends 科 unless the title already contains it: 内 becomes 内科, while 心内科 stays as
                // it is.
                if (knowledgeItem.getTitle().contains("科")) {
                    childHolder.dosageText.setText(knowledgeItem.title);
                } else {
                    childHolder.dosageText.setText(knowledgeItem.title + "科");
                }
                childHolder.dosageText.setVisibility(View.VISIBLE);
            } else {
                Log.d("子项类型", "空-" + item.getType());
                // Skips instruction items, whose title with specification the first chain has
                // already set; ingredient items and other types get their highlighted name here.
                if (!item.getType().equals("instruction")) {
                    spannableString = formatText(item.getName());
                    childHolder.titleText.setText(spannableString);
                }
            }

            // Passes the adapter position, not childPos, as childId; onChildClick turns it into
            // the number handed to the listener.
            childHolder.itemView.setOnClickListener(v -> onChildClick(item, position, v));
        }
    }

    /**
     * In 全部 mode groups is rebuilt: the extra group comes first if it has children, then every
     * group whose visible list is non-null and non-empty. Otherwise groups simply becomes
     * allGroup, without a copy.
     */
    public void setData(List<ExpandableGroup<Group, DrugItem2>> allGroup, String key, ExpandableGroup<Group, DrugItem2> group) {
        this.category = key;
        if (key.equals("全部")) {
            groups.clear();
            if (group.getChildren().size() > 0) {
                groups.add(group);
            }
            for (ExpandableGroup<Group, DrugItem2> expandableGroup : allGroup) {
                // getVisibleItems may re-trim a collapsed group here before its size is checked.
                if (expandableGroup.getVisibleItems() == null || expandableGroup.getVisibleItems().size() <= 0) {
                    continue;
                }
                groups.add(expandableGroup);

            }
            for (int i = 0; i < groups.size(); i++) {
                ExpandableGroup<Group, DrugItem2> listGroup = groups.get(i);
                // A group whose name equals key replaces the whole list, so only that group is
                // left.
                if (!TextUtils.isEmpty(key) && listGroup.getParent().getName().equals(key)) {
                    groups.clear();
                    groups.add(listGroup);
                }
            }

        } else {
            groups = allGroup;
        }
        // A full refresh, because the group count and every row count can change at once.
        notifyDataSetChanged();

        // Runs after the update, so the check sees the new groups and category.
        openIndicationIfSingle();
    }

    /**
     * Kept so that the next check can cancel a jump still pending from an earlier setData.
     */
    private Timer indicationTimer;

    /**
     * 如果只有一个适应症结果，则自动跳转到适应症页面
     */
    public final void openIndicationIfSingle() {
        // Cancelling first means only the latest qualifying call can open the page.
        if (indicationTimer != null) {
            indicationTimer.cancel();
            indicationTimer = null;
        }
        // Qualifies only with exactly one group, in 全部 mode, that holds exactly one visible item,
        // and that item is a DiseaseItem.
        if (groups.size() == 1 && category.equals("全部") && groups.get(0).getVisibleItems().size() == 1) {
            if (groups.get(0).getVisibleItems().get(0) instanceof DiseaseItem) {
                // Each qualifying call creates a new Timer. Its task runs 300 ms later on the
                // Timer's own thread, not the main thread.
                // Reads from getChildren, so the first child must be the same DiseaseItem
                // that was visible.
                final DiseaseItem diseaseItem = ((DiseaseItem) groups.get(0).getChildren().get(0));
                final Timer timer = new Timer();
                indicationTimer = timer;
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // Cancelling its own Timer ends that Timer's thread once this run returns.
                        timer.cancel();
                        Intent intent = new Intent(context, IndicationActivity.class);
                        Bundle bundle = new Bundle();
                        // The page receives only the disease name, under the key "name".
                        bundle.putString("name", diseaseItem.getName());
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }
                }, 300);
            }
        }
    }

    /**
     * Holds the per-group child row count for findPosition; getItemCount and onBindViewHolder
     * choose their list by the same test.
     */
    private int childRowCount(ExpandableGroup<Group, DrugItem2> group) {
        return category.equals("全部") ? group.getVisibleItems().size() : group.getChildren().size();
    }

    /**
     * Walks the groups, counting one title row plus the child rows per group (visible items in 全部,
     * all children otherwise), until pos is
     * reached. With child row counts 2 and 3, row 0 is title 0, rows 1–2 are children of group 0, row
     * 3 is title 1, and rows 4–6 are children of group 1.
     */
    public final GroupPosition findPosition(int pos) {
        GroupPosition groupPosition = new GroupPosition();
        int counter = 0;
        int groupPos = 0;
        while (groupPos < groups.size()) {
            // counter holds the flat index of the current group's title row.
            if (counter == pos) {
                groupPosition.setType(GroupPosition.TYPE_TITLE);
                groupPosition.setGroupIndex(groupPos);
                break;
            } else if (counter <= pos) {
                counter++;
                counter += childRowCount(groups.get(groupPos));
                groupPos++;
            } else {
                groupPosition.setType(GroupPosition.TYPE_CHILD);
                int groupingIndex = groupPos - 1;
                groupPosition.setGroupIndex(groupingIndex);
                groupPosition.setChildIndex(pos - (counter - childRowCount(groups.get(groupingIndex))));

                break;
            }
        }
        // The walk went past the last group, so pos is a child of that group. With counts 2 and 3,
        // pos 5 ends with counter 7 and gives childIndex 5 - (7 - 3) = 1 in group 1. groups must
        // not be empty here, since the index would be -1; getItemCount reports no rows in that
        // case.
        if (groupPos >= groups.size()) {
            groupPosition.setType(GroupPosition.TYPE_CHILD);
            int groupingIndex = groupPos - 1;
            groupPosition.setGroupIndex(groupingIndex);
            groupPosition.setChildIndex(pos - (counter - childRowCount(groups.get(groupingIndex))));
        }
        return groupPosition;
    }

    /**
     * Caches the title row's views, looked up once in the constructor.
     */
    public static class TitleViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public TextView leftCount;
        public TextView blueCount;
        public TextView rightCount;
        public ImageView rightImage;
        public LinearLayout countLayout;
        public RelativeLayout titleLayout;
        public TextView topHint;
        public TextView searchHint;
        public View divider;
        public LinearLayout hintLayout;

        public TitleViewHolder(View view) {
            super(view);
            titleLayout = view.findViewById(R.id.layout_title);
            titleText = view.findViewById(R.id.txtTitle);
            leftCount = view.findViewById(R.id.tv_count_left);
            blueCount = view.findViewById(R.id.tv_count_blue);
            rightCount = view.findViewById(R.id.tv_count_right);
            rightImage = view.findViewById(R.id.img_right);
            countLayout = view.findViewById(R.id.layout_count);
            divider = view.findViewById(R.id.line_6);
            topHint = view.findViewById(R.id.tv_top_hint);
            searchHint = view.findViewById(R.id.tv_sousuo_hint);
            hintLayout = view.findViewById(R.id.layout_hint);
        }
    }

    /**
     * Caches the child row's views, including the 查看全部 footer and the bottom divider, looked up
     * once in the constructor.
     */
    public static class ChildViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public View specialIcon;
        public TextView dosageText;
        public TextView corpText;

        public LinearLayout companyLayout;

        public LinearLayout emptyLayout;
        public TextView relateText;
        public TextView drugTitleText;
        public TextView drugTypeText;
        public RelativeLayout allLayout;
        public TextView allText;
        public View bottomLine;

        public ChildViewHolder(View view) {
            super(view);
            titleText = view.findViewById(R.id.txtTitle);
            specialIcon = view.findViewById(R.id.img_special);
            dosageText = view.findViewById(R.id.txtDosage);
            corpText = view.findViewById(R.id.textCorp);

            companyLayout = view.findViewById(R.id.layout_company);

            emptyLayout = view.findViewById(R.id.instructionslayoutEmpty);
            relateText = view.findViewById(R.id.relate_Instructions);
            drugTitleText = view.findViewById(R.id.textDrugTitle);
            drugTypeText = view.findViewById(R.id.drugType);
            bottomLine = view.findViewById(R.id.line_bottom);
            allLayout = view.findViewById(R.id.layout_all);
            allText = view.findViewById(R.id.tv_all);
        }
    }
}
