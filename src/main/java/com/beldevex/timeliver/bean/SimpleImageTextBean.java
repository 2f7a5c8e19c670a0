/*
 * Immutable pair of a drawable resource id and a label for a simple list row.
 */
package com.beldevex.timeliver.bean;

import androidx.annotation.DrawableRes;

/**
 * 图片+文字的简单列表项（心情、天气）
 */
public class SimpleImageTextBean {

    private Integer imageRes;
    private String text;

    /**
     * The int is boxed into the Integer field, so getImageRes never returns null.
     */
    public SimpleImageTextBean(@DrawableRes int imageRes, String text) {
        this.imageRes = imageRes;
        this.text = text;
    }

    public Integer getImageRes() {
        return imageRes;
    }

    public String getText() {
        return text;
    }
}
