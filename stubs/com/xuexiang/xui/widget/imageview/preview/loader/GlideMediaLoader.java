// Stand-in for XUI's GlideMediaLoader (not served): the Glide options the app loads its pictures with.
package com.xuexiang.xui.widget.imageview.preview.loader;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public final class GlideMediaLoader {

    private GlideMediaLoader() {
    }

    /** getRequestOptions */
    public static RequestOptions e() {
        return new RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
    }
}
