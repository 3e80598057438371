/*
 * Maps one primary classification and its secondary entries. Gson reads the JSON key classify into
 * name at both levels.
 */
package com.bellabex.autopart.model.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WornModelBean {



        /**
         * pcode : 1
         * classify : 趴胎
         * secondaryList : [{"scode":"2","classify":"氙气致皮"},{"scode":"3","classify":"尖头"},{"scode":"4","classify":"短裙装法"},{"scode":"5","classify":"撞头"},{"scode":"6","classify":"针孔"},{"scode":"7","classify":"扎胎"},{"scode":"8","classify":"中心圆甲毛渣"},{"scode":"9","classify":"钉胎"},{"scode":"10","classify":"坏胎"},{"scode":"99","classify":" 全报坏"}]
         */

        public String pcode;
        public @SerializedName("classify") String name;
        /**
         * Has no initializer, so it is null when the JSON has no secondaryList.
         */
        public List<SecondaryListBean> secondaryList;

        public static class SecondaryListBean {
            /**
             * scode : 2
             * classify : 氙气致皮
             */

            public String scode;
            public @SerializedName("classify") String name;
            /**
             * selected has no key in the sample JSON and stays false unless it is set.
             */
            public boolean selected;
        }

}
