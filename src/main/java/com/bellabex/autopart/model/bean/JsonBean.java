package com.bellabex.autopart.model.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * One province of the bundled province.json region list: its name and cities, each city with its
 * area names. The region picker shows it by its name.
 */
public class JsonBean implements IPickerViewData {

    private String name;
    /**
     * There are no setters, so these fields are filled from province.json by field name. Renaming
     * a field breaks the parse.
     */
    private List<CityBean> city;

    public String getName() {
        return name;
    }

    @Override
    public String getPickerViewText() {
        // The picker shows the province by its name.
        return name;
    }

    public List<CityBean> getCityList() {
        return city;
    }

    public static class CityBean {
        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
