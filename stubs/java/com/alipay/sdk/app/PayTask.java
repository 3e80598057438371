// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app), which no registry serves. There is no
// Alipay client or cashier, so nothing is paid: payV2 answers as Alipay does when the user leaves the
// cashier (resultStatus 6001, cancelled). Only a test may choose another answer, with
// setNextResultStatus, for the next payment only.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static String nextResultStatus;

    public PayTask(Activity activity) {
    }

    /** For tests only: the resultStatus (e.g. "9000" paid) of the next payV2 call. */
    public static synchronized void setNextResultStatus(String resultStatus) {
        nextResultStatus = resultStatus;
    }

    /** Answers at once (the SDK blocks until its cashier closes); orderInfo goes nowhere. */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        String status;
        synchronized (PayTask.class) {
            status = nextResultStatus == null ? "6001" : nextResultStatus;
            nextResultStatus = null;
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "");
        result.put("memo", "");
        return result;
    }
}
