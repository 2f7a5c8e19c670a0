/*
 * One picture in a grid: its address for loading and its screen rectangle, which the preview
 * widget reads through IPreviewInfo.
 */
package com.beldevex.timeliver.bean;

import android.graphics.Rect;

import com.xuexiang.xui.widget.imageview.preview.enitity.IPreviewInfo;

/**
 * 九宫格中的一张图片：地址，及预览时的位置
 */
public class ImageViewInfo implements IPreviewInfo {

    // 图片地址
    private String url;

    // 图片在屏幕上的位置
    private Rect bounds;

    @Override
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Null until setBounds is called; the class does not compute it itself.
     */
    public Rect getBounds() {
        return bounds;
    }

    public void setBounds(Rect bounds) {
        this.bounds = bounds;
    }
}
