// Stand-in for XUI's IPickerViewItem (not served): an item of a picker that names its own text.
package com.xuexiang.xui.widget.picker.wheelview.interfaces;

public interface IPickerViewItem {
    String getPickerViewText();
}
