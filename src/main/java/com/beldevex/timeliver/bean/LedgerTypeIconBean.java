/*
 * Wraps a single icon index and makes it Parcelable by writing it as one int. LedgerTypeIconGroup
 * parcels it as the element type of a typed list.
 */
package com.beldevex.timeliver.bean;

import android.os.Parcel;
import android.os.Parcelable;

// 记账类型Icon Bean
public class LedgerTypeIconBean implements Parcelable {
    // 根据index在类型列表中取得对应的Icon资源
    private Integer iconIndex;

    public LedgerTypeIconBean() {
    }

    public Integer getIconIndex() {
        return iconIndex;
    }

    public void setIconIndex(Integer iconIndex) {
        this.iconIndex = iconIndex;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeInt unboxes iconIndex, so it must be set before parceling; a bean made with the
        // no-arg constructor and never given an index cannot be written.
        dest.writeInt(iconIndex);
    }

    // 自动生成
    public static final Creator<LedgerTypeIconBean> CREATOR = new Creator<LedgerTypeIconBean>() {
        @Override
        public LedgerTypeIconBean createFromParcel(Parcel source) {
            return new LedgerTypeIconBean(source);
        }

        @Override
        public LedgerTypeIconBean[] newArray(int size) {
            return new LedgerTypeIconBean[size];
        }
    };

    public LedgerTypeIconBean(Integer iconIndex) {
        this.iconIndex = iconIndex;
    }

    // 自动生成
    protected LedgerTypeIconBean(Parcel in) {
        // readInt yields a primitive, so a rebuilt bean always has a non-null index.
        this.iconIndex = in.readInt();
    }
}
