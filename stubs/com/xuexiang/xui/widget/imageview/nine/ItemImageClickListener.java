// Stand-in for XUI's ItemImageClickListener (not served): told which image of a NineGridImageView was clicked.
package com.xuexiang.xui.widget.imageview.nine;

import android.widget.ImageView;

import java.util.List;

public interface ItemImageClickListener<T> {
    void onItemImageClick(ImageView imageView, int index, List<T> list);
}
