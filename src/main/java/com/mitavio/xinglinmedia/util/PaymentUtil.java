/* Stand-in for WeChat Pay and Alipay (billing; their SDKs are not served here): every payment answers UNPAID, unless a test's own call of setPaid(true) says otherwise. */
package com.mitavio.xinglinmedia.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.mitavio.xinglinmedia.bean.PaymentInfo;
import com.mitavio.xinglinmedia.bean.PaymentWechat;
import com.mitavio.xinglinmedia.util.payment2.PaymentAliPay;

/**
 * Starts a payment and reports its result with the broadcast the payment screens listen to:
 * "payment_wechat" (extra "payment_wechat", a PaymentWechat) or "payment_alipay" (extra
 * "payment_alipy", a PaymentAliPay). Unpaid is WeChat errCode -1 (failed) and Alipay status
 * "6001" (cancelled).
 */
public class PaymentUtil {

    /**
     * Static, so one setPaid call affects every PaymentUtil until it is reset.
     */
    private static boolean sPaid;

    /**
     * Only tests call this: true makes the following payments answer paid.
     */
    public static void setPaid(boolean paid) {
        sPaid = paid;
    }

    public void paymentWeChat(Context context, PaymentInfo paymentInfo) {
        PaymentWechat result = new PaymentWechat();
        result.setType(5);
        // Without setPaid(true), every result carries -1, failed.
        result.setErrCode(sPaid ? 0 : -1);
        // Reports whether the WeChat package is present on the device.
        result.setWXAppInstalled(isInstalled(context, "com.tencent.mm"));
        // setPackage keeps the broadcast inside this app.
        context.sendBroadcast(new Intent("payment_wechat").setPackage(context.getPackageName())
                .putExtra("payment_wechat", result));
    }

    public void paymentAlipay(Activity activity, PaymentInfo paymentInfo) {
        PaymentAliPay result = new PaymentAliPay();
        result.setResultStatus(sPaid ? "9000" : "6001");
        // The extra key is "payment_alipy", not the action name; receivers read that spelling.
        activity.sendBroadcast(new Intent("payment_alipay").setPackage(activity.getPackageName())
                .putExtra("payment_alipy", result));
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
