/*
 * Opens the picture selector's gallery for images only. It allows multiple selection up to maxNum
 * pictures, shows a camera entry, turns on isAndroidQTransform and loads thumbnails with
 * GlideEngine. The result comes back under PictureConfig.CHOOSE_REQUEST.
 */
package com.beldevex.timeliver.utils;

import androidx.fragment.app.Fragment;

import com.beldevex.timeliver.engine.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

/**
 * 工具类
 */
public class Tools {

    /**
     * All members are static, so the class has no instances.
     */
    private Tools() {
    }

    /**
     * 打开相册选择图片，结果在fragment的onActivityResult中用PictureSelector.obtainMultipleResult读取
     *
     * @param maxNum 最多可选张数
     */
    public static void selectImages(Fragment fragment, int maxNum) {
        PictureSelector.create(fragment)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.getInstance())
                .selectionMode(PictureConfig.MULTIPLE)
                .maxSelectNum(maxNum)
                .isCamera(true)
                .isAndroidQTransform(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }
}
