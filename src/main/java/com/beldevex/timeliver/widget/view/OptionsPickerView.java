/*
 * A two-column options picker. setPicker stores a first-level list and one second-level list per
 * first-level index, and it must be called before the first show. createWheels, run on that first
 * show, fills both wheels and refills the second one whenever the first changes, always returning
 * it to row 0. Row labels come from IPickerViewItem.getPickerViewText or String.valueOf. onSubmit
 * reports the two selected indexes.
 */
package com.beldevex.timeliver.widget.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.beldevex.timeliver.widget.picker.BasePickerView;
import com.beldevex.timeliver.widget.picker.PickerOptions;
import com.xuexiang.xui.widget.picker.wheelview.interfaces.IPickerViewItem;

import java.util.List;

/**
 * 二级联动的条件选择器（如省、市）
 */
public class OptionsPickerView<T> extends BasePickerView {

    private List<T> options1Items;
    private List<? extends List<?>> options2Items;
    private NumberPicker wheel1;
    private NumberPicker wheel2;

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    /**
     * 设置一级数据和每个一级项对应的二级数据
     */
    public void setPicker(List<T> options1Items, List<? extends List<?>> options2Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
    }

    @Override
    protected View createWheels() {
        LinearLayout row = new LinearLayout(context);
        wheel1 = addWheel(row);
        wheel2 = addWheel(row);
        // Without second-level data the column is hidden but still filled with one blank row, so
        // submit reports 0 for it.
        wheel2.setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        fill(wheel1, options1Items);
        // Index 0 matches the first wheel, which fill has just set to row 0.
        fill(wheel2, secondItems(0));
        wheel1.setOnValueChangedListener((picker, oldVal, newVal) -> fill(wheel2, secondItems(newVal)));
        return row;
    }

    private List<?> secondItems(int index) {
        // A missing list, or an index past its end, gives null, and fill shows that as a single
        // blank row.
        return options2Items == null || index >= options2Items.size() ? null : options2Items.get(index);
    }

    private void fill(NumberPicker wheel, List<?> items) {
        // The array always has at least one entry, so the range 0..length-1 never goes negative;
        // null or empty data becomes one blank row at index 0.
        String[] texts = new String[items == null || items.isEmpty() ? 1 : items.size()];
        texts[0] = "";
        for (int i = 0; items != null && i < items.size(); i++) {
            Object item = items.get(i);
            texts[i] = item instanceof IPickerViewItem ? ((IPickerViewItem) item).getPickerViewText() : String.valueOf(item);
        }
        // The old labels are cleared before the range changes. Otherwise, growing from 3 to 5 rows
        // while the 3 old labels are still set would make NumberPicker index past the end of that
        // array.
        wheel.setDisplayedValues(null);
        setRange(wheel, 0, texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setValue(0);
    }

    @Override
    protected void onSubmit(View v) {
        // options3 is always 0 because this picker has only two levels.
        if (!options.optionsSelectListener.onOptionsSelect(v, wheel1.getValue(), wheel2.getValue(), 0)) {
            dismiss();
        }
    }
}
