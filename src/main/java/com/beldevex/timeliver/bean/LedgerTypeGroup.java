/*
 * Named group of type entries that carries an expanded state and can travel in a Parcel.
 * writeToParcel and the Parcel constructor must write and read the name and then the list in the
 * same order. isExpanded is not written, so a recreated group comes back expanded.
 */
package com.beldevex.timeliver.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class LedgerTypeGroup implements Parcelable {

    /**
     * Defaults to true; because it is left out of the parcel, a collapsed state is lost across
     * parcelling.
     */
    private boolean isExpanded = true;

    private String name;

    private List<LedgerTypeBean> typeBeanList;

    public LedgerTypeGroup() {
    }

    public String getName() {
        return name;
    }

    public List<LedgerTypeBean> getTypeBeanList() {
        return typeBeanList;
    }

    protected LedgerTypeGroup(Parcel in) {
        name = in.readString();
        // createTypedArrayList rebuilds each element with LedgerTypeBean's CREATOR, which must
        // match how writeTypedList wrote them.
        typeBeanList = in.createTypedArrayList(LedgerTypeBean.CREATOR);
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

    public void setTypeBeanList(List<LedgerTypeBean> typeBeanList) {
        this.typeBeanList = typeBeanList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeTypedList(typeBeanList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LedgerTypeGroup> CREATOR = new Creator<LedgerTypeGroup>() {
        @Override
        public LedgerTypeGroup createFromParcel(Parcel in) {
            return new LedgerTypeGroup(in);
        }

        @Override
        public LedgerTypeGroup[] newArray(int size) {
            return new LedgerTypeGroup[size];
        }
    };
}
