/* Stand-in for the Alipay payment result (billing; the SDK is not served here): PaymentUtil answers UNPAID ("6001") unless a test set it paid. */
package com.mitavio.xinglinmedia.util.payment2;

import java.io.Serializable;

/**
 * Result of an Alipay payment, sent with the "payment_alipay" broadcast: resultStatus "9000" is
 * paid, "6001" cancelled.
 */
public class PaymentAliPay implements Serializable {

    /**
     * Serializable so the object can travel as an Intent extra in the broadcast. The field is null
     * until set, so compare it as "9000".equals(status).
     */
    private String resultStatus;

    public String getResultStatus() {
        return resultStatus;
    }

    public void setResultStatus(String resultStatus) {
        this.resultStatus = resultStatus;
    }
}
