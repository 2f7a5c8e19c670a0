/*
 * Shows custom-type icons grouped by kind in an ExpandableAdapter. Each group becomes a parent row
 * holding the group name, followed by one child row per icon in that group. Counts and bindings
 * all read the current groupList by position. The two holder factories inflate one layout for
 * parent rows and another for child rows.
 */
package com.beldevex.timeliver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.beldevex.timeliver.R;
import com.beldevex.timeliver.bean.LedgerTypeIconGroup;
import com.beldevex.timeliver.global.DataProvider;
import com.yanzhenjie.recyclerview.ExpandableAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义类型的图标，按种类分组（组标题 + 图标）
 */
public class LedgerTypeIconCroupAdapter extends ExpandableAdapter<LedgerTypeIconCroupAdapter.ViewHolder> {
    private final LayoutInflater inflater;
    /**
     * Starts empty so counts return 0 before any groups are set.
     */
    private List<LedgerTypeIconGroup> groupList = new ArrayList<>();

    public LedgerTypeIconCroupAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    public void setGroupList(List<LedgerTypeIconGroup> groupList) {
        // Only the reference is swapped and nothing here triggers a redraw, so the caller needs to
        // notify the adapter. The caller's list is kept as given, so later edits to it show up on
        // the next redraw.
        this.groupList = groupList;
    }

    @Override
    public int parentItemCount() {
        return groupList.size();
    }

    @Override
    public int childItemCount(int parentPosition) {
        // Each group's child count is the size of its icon list. A group with 5 icons gives 5
        // child rows.
        return groupList.get(parentPosition).getTypeIconBeanList().size();
    }

    // 1 与 2 为 ExpandableAdapter 保留值
    @Override
    public int parentItemViewType(int parentPosition) {
        return 3;
    }

    @Override
    public int childItemViewType(int parentPosition, int childPosition) {
        // Every child shares type 4, so all icon cells use one layout.
        return 4;
    }

    @NonNull
    @Override
    public ViewHolder createParentHolder(@NonNull ViewGroup root, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_ledger_type_icon_group_title, root, false), this);
    }

    @NonNull
    @Override
    public ViewHolder createChildHolder(@NonNull ViewGroup root, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_ledger_type_icon_group_info, root, false), this);
    }

    @Override
    public void bindParentHolder(@NonNull ViewHolder holder, int position) {
        ((TextView) holder.itemView.findViewById(R.id.ledger_type_group)).setText(groupList.get(position).getName());
    }

    @Override
    public void bindChildHolder(@NonNull ViewHolder holder, int parentPosition, int position) {
        // The icon index is looked up by group, then by position in that group, and used as an
        // index into customIconIds.
        int iconIndex = groupList.get(parentPosition).getTypeIconBeanList().get(position).getIconIndex();
        ((ImageView) holder.itemView.findViewById(R.id.ledger_type_img)).setImageResource(DataProvider.customIconIds[iconIndex]);
    }

    public static class ViewHolder extends ExpandableAdapter.ViewHolder {
        ViewHolder(@NonNull View itemView, ExpandableAdapter adapter) {
            // The adapter is passed up to the base holder along with the view.
            super(itemView, adapter);
        }
    }
}
