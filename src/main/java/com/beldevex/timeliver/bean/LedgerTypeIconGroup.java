/*
 * Groups icon beans under a name along with an expanded flag, and parcels the name and the list.
 * The list is written with writeTypedList and read back with createTypedArrayList using the
 * element CREATOR, so each element goes through LedgerTypeIconBean's own writeToParcel and Parcel
 * constructor.
 */
package com.beldevex.timeliver.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

// 自动生成
public class LedgerTypeIconGroup implements Parcelable {
    // 种类
    private String name;
    // 列表
    private List<LedgerTypeIconBean> typeIconBeanList;
    // 是否已展开
    private boolean isExpanded = true;

    public LedgerTypeIconGroup() {
    }

    public String getName() {
        return name;
    }

    public List<LedgerTypeIconBean> getTypeIconBeanList() {
        return typeIconBeanList;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTypeIconBeanList(List<LedgerTypeIconBean> typeIconBeanList) {
        this.typeIconBeanList = typeIconBeanList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeTypedList(this.typeIconBeanList);
    }

    /**
     * isExpanded is not in the parcel, so a group rebuilt here always gets the initializer's true,
     * whatever the sender's state was; field initializers run before this constructor body.
     */
    protected LedgerTypeIconGroup(Parcel in) {
        this.name = in.readString();
        this.typeIconBeanList = in.createTypedArrayList(LedgerTypeIconBean.CREATOR);
    }

    // 自动生成
    public static final Creator<LedgerTypeIconGroup> CREATOR = new Creator<LedgerTypeIconGroup>() {
        @Override
        public LedgerTypeIconGroup createFromParcel(Parcel source) {
            return new LedgerTypeIconGroup(source);
        }

        @Override
        public LedgerTypeIconGroup[] newArray(int size) {
            return new LedgerTypeIconGroup[size];
        }
    };
}
