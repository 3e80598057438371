/*
 * Wraps a list of AccountStatementBean entries under a single data field.
 */
package com.bellabex.autopart.model.bean;

import java.util.List;

public class AccountStatementDataBean {
    public List<AccountStatementBean> data;
}
