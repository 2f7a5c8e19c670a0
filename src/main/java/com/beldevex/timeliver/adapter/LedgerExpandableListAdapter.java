/*
 * Groups ledger entries under daily sticky titles for an ExpandableListView. titleList holds one
 * LedgerStickyTitle per group, and childList holds the entries of group i at index i, so the two
 * lists must stay the same length and in step. Group and child views are inflated anew on every
 * call instead of reusing convertView. Each view gets listeners that forward to one
 * OnItemClickListener. Group ids are group positions and child ids are positions within their
 * group.
 */
package com.beldevex.timeliver.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beldevex.timeliver.R;
import com.beldevex.timeliver.bean.LedgerBean;
import com.beldevex.timeliver.bean.LedgerStickyTitle;
import com.beldevex.timeliver.global.DataProvider;
import com.beldevex.timeliver.utils.FormatUtil;

import java.util.List;

public class LedgerExpandableListAdapter extends BaseExpandableListAdapter {
    private Context context;
    private List<LedgerStickyTitle> titleList;
    private List<List<LedgerBean>> childList;
    private OnItemClickListener listener;


    /**
     * The lists are stored as passed, without copying, so later changes to them are read by this
     * adapter.
     */
    public LedgerExpandableListAdapter(Context context, List<LedgerStickyTitle> titleList, List<List<LedgerBean>> childList) {
        this.context = context;
        this.titleList = titleList;
        this.childList = childList;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return childList.get(groupPosition).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // A fresh layout replaces whatever convertView was passed in, so no state from an earlier
        // row carries over.
        convertView = RelativeLayout.inflate(context, R.layout.item_ledger_expandable_list_child, null);

        // The last child in a group uses the bottom shape and the other children use the body
        // shape.
        if (isLastChild) {
            convertView.setBackgroundResource(R.drawable.shape_ledger_checklist_bottom);
        } else {
            convertView.setBackgroundResource(R.drawable.shape_ledger_checklist_body);
        }

        //初始化子组件
        ImageView ledgerImgView = convertView.findViewById(R.id.ic_ledger_img);
        TextView ledgerTypeNameView = convertView.findViewById(R.id.ledger_type_name);
        TextView remarkView = convertView.findViewById(R.id.ledger_remark);
        TextView ledgerMoneyView = convertView.findViewById(R.id.ledger_money);

        //根据位置得到数据
        LedgerBean item = childList.get(groupPosition).get(childPosition);

        //填充数据
        if (item.getCustomFlag() == 0) {
            ledgerImgView.setImageResource(DataProvider.ledgerTypeIcons[item.getLedgerFlag()][item.getLedgerType()]);
        } else {
            ledgerImgView.setImageResource(DataProvider.customIconIds[item.getLedgerType()]);
        }


        ledgerTypeNameView.setText(item.getTypeName());

        // Flag 0 shows a minus sign before the formatted amount; for example, 12.5 appears as "-"
        // followed by the formatted 12.5.
        if (item.getLedgerFlag() == 0) {
            ledgerMoneyView.setText("-".concat(FormatUtil.formatDefault(item.getLedgerNum())));
        } else {
            ledgerMoneyView.setText(FormatUtil.formatDefault(item.getLedgerNum()));
        }

        String remark = item.getLedgerRemark();
        // A null or empty remark hides the whole remark container. Otherwise the text is set and
        // the container is shown again.
        if (remark == null || remark.equals("")) {
            convertView.findViewById(R.id.remark_container).setVisibility(View.GONE);
        } else {
            remarkView.setText(remark);
            convertView.findViewById(R.id.remark_container).setVisibility(View.VISIBLE);
        }

        //点击事件
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onChildClick(item);
            }
        });

        //长按事件
        convertView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                listener.onChildLongClick(item);
                // Returning true consumes the long press, so no click follows it.
                return true;
            }
        });

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return childList.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return titleList.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return titleList.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Like child rows, the title row is inflated anew on every call.
        convertView = LinearLayout.inflate(context, R.layout.item_ledger_expandable_list_title, null);
        TextView titleMonthDayView = convertView.findViewById(R.id.title_month);
        TextView titleWeekView = convertView.findViewById(R.id.tittle_week);
        TextView titleIncomeView = convertView.findViewById(R.id.title_income);
        TextView titleSpendingView = convertView.findViewById(R.id.title_spending);

        LedgerStickyTitle title = titleList.get(groupPosition);
        titleMonthDayView.setText(title.getMonthDay());

        double income = title.getIncome();
        // A total of zero hides its flag view and leaves its text unset. For example, a day with
        // income 0 and spending 30 shows only the spending part.
        if (income == 0) {
            convertView.findViewById(R.id.title_income_flag).setVisibility(View.GONE);
        } else {
            convertView.findViewById(R.id.title_income_flag).setVisibility(View.VISIBLE);
            titleIncomeView.setText(FormatUtil.formatDefault(income));
        }

        double spending = title.getSpending();
        if (spending == 0) {
            convertView.findViewById(R.id.title_spending_flag).setVisibility(View.GONE);
        } else {
            convertView.findViewById(R.id.title_spending_flag).setVisibility(View.VISIBLE);
            titleSpendingView.setText(FormatUtil.formatDefault(spending));
        }

        titleWeekView.setText(title.getWeek());

        titleMonthDayView.setText(title.getMonthDay());

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The group's position is reported, not its title.
                listener.onGroupClick(groupPosition);
            }
        });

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

    public interface OnItemClickListener {
        void onGroupClick(int groupPosition);
        void onChildClick(LedgerBean item);
        void onChildLongClick(LedgerBean item);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

}
