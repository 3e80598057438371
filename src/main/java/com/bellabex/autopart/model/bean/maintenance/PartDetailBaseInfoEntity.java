/*
 * Base info response for one part: a DataBean list as type argument, partdetail key/value pairs,
 * headname labels, and pid, img and showmessage fields.
 */
package com.bellabex.autopart.model.bean.maintenance;

import com.bellabex.autopart.model.net.response.HttpResponse;

import java.util.List;

public class PartDetailBaseInfoEntity extends HttpResponse<List<PartDetailBaseInfoEntity.DataBean>> {

    public List<PartdetailBean> partdetail;
    public List<String> headname;

    /**
     * Generic key and value strings, so the detail list can carry any attribute without a field
     * per attribute.
     */
    public static class PartdetailBean {
        public String key;
        public String value;
    }

    public static class DataBean {
        public String num;
        public String pid;
        public String prices;
        public String label;
        public String label_orgin;
        public String model;
        public String remark;
    }

    public String pid;
    public String img;

    public List<String> showmessage;


}
