/*
 * Part detail response with a CarModelPartDetailEntity list as type argument and a second such
 * list in xgdata.
 */
package com.bellabex.autopart.model.bean.maintenance;

import com.bellabex.autopart.model.net.response.HttpResponse;

import java.util.List;

public class MaintancePartDetailEntity extends HttpResponse<List<CarModelPartDetailEntity>> {

    public List<CarModelPartDetailEntity> xgdata;
}
