/*
 * Holds a list of goods search results together with an integer position, both set by the
 * constructor.
 */
package com.bellabex.autopart.model.bean.vo;

import com.bellabex.autopart.model.bean.GoodsSearchBean;

import java.util.List;

public class GoodsSearchVO {
    public int position;
    public List<GoodsSearchBean> goods;

    public GoodsSearchVO(int position, List<GoodsSearchBean> goods) {
        this.position = position;
        this.goods = goods;
    }
}
