// Stand-in for XUI's IPreviewInfo (not served): a picture that the preview page can show.
package com.xuexiang.xui.widget.imageview.preview.enitity;

public interface IPreviewInfo {

    /** Address of the picture. */
    String getUrl();
}
