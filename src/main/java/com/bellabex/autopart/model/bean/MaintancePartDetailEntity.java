/*
 * Response whose payload is a list of CarModelPartDetailEntity, with a second list of the same
 * type in xgdata.
 */
package com.bellabex.autopart.model.bean;

import com.bellabex.autopart.model.net.response.HttpResponse;

import java.util.List;

public class MaintancePartDetailEntity extends HttpResponse<List<CarModelPartDetailEntity>> {
    public List<CarModelPartDetailEntity> xgdata;// 关联配件
}
