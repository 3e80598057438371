/*
 * Extends HttpResponse with a list of UnsettledBillBean as its payload and adds the total count
 * and total amount, both as strings.
 */
package com.bellabex.autopart.model.bean;

import com.bellabex.autopart.model.net.response.HttpResponse;

import java.util.List;

public class UnsettledBillResponse extends HttpResponse<List<UnsettledBillBean>> {
    /**
     * total : 2
     * total_amount : 228000.00
     *
     */

    public String total;
    public String total_amount;
}
