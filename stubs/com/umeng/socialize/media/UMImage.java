// Stand-in for UMeng share's UMImage (not served): an image file to share.
package com.umeng.socialize.media;

import android.content.Context;

import java.io.File;

public class UMImage {

    /**
     * This stub ignores both arguments, unlike UMeng's UMImage, which keeps the file as the image
     * to share.
     */
    public UMImage(Context context, File file) {
    }
}
