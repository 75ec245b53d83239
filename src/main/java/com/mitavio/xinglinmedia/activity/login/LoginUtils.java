/*
 * Input checks for the login forms. Each one tests only the string's length, toasts a fixed
 * message when the test fails, and returns the result. The content is not checked, and a null
 * argument throws a NullPointerException.
 */
package com.mitavio.xinglinmedia.activity.login;

import com.example.core.utils.ToastUtils;

public class LoginUtils {


    public static boolean checkPhone(String phone) {
        boolean flag = true;
        // For example, "1380000000" has 10 characters and is rejected, while any 11 characters,
        // even letters, pass.
        if (phone.length() != 11) {
            flag = false;
            ToastUtils.show("请输入11位手机号");
        }
        return flag;
    }

    public static boolean checkUPwd(String pwd) {
        boolean flag = true;
        // The bounds are inclusive: 5 characters fails, while 6 and 12 pass.
        if (!(6 <= pwd.length() && pwd.length() <= 12))  //6-12位
        {
            flag = false;
            ToastUtils.show("请输入长度为6-12位的密码");
        }
        return flag;
    }

    public static boolean checkCode(String code){
        boolean flag = true;
        // Exactly 4 characters are required. For example, "12345" fails with the toast.
        if ( 4 != code.length() ){
            flag = false;
            ToastUtils.show("请输入4位验证码");
        }
        return flag;
    }

}
