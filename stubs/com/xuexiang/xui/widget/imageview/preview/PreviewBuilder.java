// Stand-in for XUI's PreviewBuilder (not served): opens the app's picture page (PhotoViewActivity) on a list of pictures.
package com.xuexiang.xui.widget.imageview.preview;

import android.app.Activity;
import android.content.Intent;

import com.beldevex.timeliver.activity.PhotoViewActivity;
import com.xuexiang.xui.widget.imageview.preview.enitity.IPreviewInfo;

import java.util.ArrayList;
import java.util.List;

/** PhotoViewActivity reads the picture addresses from "list" and the first one shown from "position". */
public final class PreviewBuilder {

    public enum IndicatorType {
        Dot,
        Number
    }

    private final Activity activity;
    private final ArrayList<String> urls = new ArrayList<>();
    private int currentIndex;

    private PreviewBuilder(Activity activity) {
        this.activity = activity;
    }

    public static PreviewBuilder from(Activity activity) {
        return new PreviewBuilder(activity);
    }

    public static PreviewBuilder a(Activity activity) {
        return from(activity);
    }

    public PreviewBuilder setImgs(List<? extends IPreviewInfo> images) {
        urls.clear();
        for (IPreviewInfo image : images) {
            urls.add(image.getUrl());
        }
        return this;
    }

    public PreviewBuilder i(List<? extends IPreviewInfo> images) {
        return setImgs(images);
    }

    public PreviewBuilder setCurrentIndex(int index) {
        this.currentIndex = index;
        return this;
    }

    public PreviewBuilder c(int index) {
        return setCurrentIndex(index);
    }

    /** The picture page always shows "n/total"; the indicator type asked for changes nothing there. */
    public PreviewBuilder setType(IndicatorType type) {
        return this;
    }

    public PreviewBuilder o(IndicatorType type) {
        return setType(type);
    }

    /** A display option of the library's own preview page (drag/fling); the app's picture page has none. */
    public PreviewBuilder n(boolean enabled) {
        return this;
    }

    public void start() {
        Intent intent = new Intent(activity, PhotoViewActivity.class);
        intent.putStringArrayListExtra("list", urls);
        intent.putExtra("position", currentIndex);
        activity.startActivity(intent);
    }

    public void p() {
        start();
    }
}
