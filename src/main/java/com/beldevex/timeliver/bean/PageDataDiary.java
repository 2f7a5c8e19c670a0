/*
 * Extends PageData with a list of diary entries for one page; the list reference is stored and
 * returned as is.
 */
package com.beldevex.timeliver.bean;

import java.util.List;

@SuppressWarnings("WeakerAccess")
public class PageDataDiary extends PageData {

    private List<DiaryEntity> dataList;

    public List<DiaryEntity> getDataList() {
        return dataList;
    }

    public void setDataList(List<DiaryEntity> dataList) {
        this.dataList = dataList;
    }
}
