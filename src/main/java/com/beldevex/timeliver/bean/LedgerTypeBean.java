/*
 * Describes one bill category with an id, a name and three integer codes, and implements
 * Parcelable so it can be written to and read from an Android Parcel. writeToParcel and the Parcel
 * constructor must handle the fields in the same order (id, ledgerFlag, customFlag, ledgerType,
 * typeName), because a Parcel is read back by position. CREATOR is the hook Android uses to
 * rebuild single instances and arrays.
 */
package com.beldevex.timeliver.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 账单类型Bean
 */
public class LedgerTypeBean implements Parcelable {
    private String id;

    // 1收入 2 支出
    private Integer ledgerFlag;

    // 0 为自定义 1 为系统默认
    private Integer customFlag;

    // 1 支出 2 收入
    private Integer ledgerType;

    private String typeName;

    public Integer getCustomFlag() {
        return customFlag;
    }

    public String getId() {
        return id;
    }

    public Integer getLedgerFlag() {
        return ledgerFlag;
    }

    public Integer getLedgerType() {
        return ledgerType;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setCustomFlag(Integer customFlag) {
        this.customFlag = customFlag;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLedgerFlag(Integer ledgerFlag) {
        this.ledgerFlag = ledgerFlag;
    }

    public void setLedgerType(Integer ledgerType) {
        this.ledgerType = ledgerType;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
    public LedgerTypeBean() {
    }

    protected LedgerTypeBean(Parcel in) {
        id = in.readString();
        // readValue returns the stored boxed value or null, so null codes survive the round trip;
        // it pairs with writeValue, which tags each value with its type, and a primitive readInt
        // here would not match that format.
        ledgerFlag = (Integer) in.readValue(Integer.class.getClassLoader());
        customFlag = (Integer) in.readValue(Integer.class.getClassLoader());
        ledgerType = (Integer) in.readValue(Integer.class.getClassLoader());
        typeName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeValue(ledgerFlag);
        dest.writeValue(customFlag);
        dest.writeValue(ledgerType);
        dest.writeString(typeName);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    public static final Creator<LedgerTypeBean> CREATOR = new Creator<LedgerTypeBean>() {
        @Override
        public LedgerTypeBean createFromParcel(Parcel in) {
            return new LedgerTypeBean(in);
        }

        @Override
        public LedgerTypeBean[] newArray(int size) {
            return new LedgerTypeBean[size];
        }
    };
}
