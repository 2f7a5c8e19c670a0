/*
 * Models a province with its cities, and each city carries a list of area names, forming a
 * three-level tree for an XUI wheel picker. Implementing IPickerViewItem lets the picker show the
 * province name through getPickerViewText.
 */
package com.beldevex.timeliver.bean;

import com.xuexiang.xui.widget.picker.wheelview.interfaces.IPickerViewItem;

import java.util.List;

/**
 *  省以及省下的市
 */
public class ProvinceInfo implements IPickerViewItem {

    private String name;
    /**
     * The field is named city while its accessors use the name cityList.
     */
    private List<City>  city;

    public List<City>  getCityList() {
        return city;
    }

    public String getName() {
        return name;
    }


    public void setCityList(List<City>  cityList) {
        this.city = cityList;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }

    /**
     * City does not implement IPickerViewItem, unlike its enclosing class.
     */
    public static class City {
        private String name;
        private List<String> area;

        public List<String> getArea() {
            return area;
        }

        public String getName() {
            return name;
        }

        public void setArea(List<String> area) {
            this.area = area;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
