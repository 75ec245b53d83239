package com.mitavio.xinglinmedia.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.provider.Settings;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;

public class Util {

    /**
     * Image names are served by this address; a value that already holds "http" is a full URL.
     */
    private static final String IMAGE_URL = "http://images.example/image/?img=";

    public static String getImageStr(String image) {
        // image must not be null. "http" anywhere in the value, not only at its start, counts as a
        // full URL.
        return image.contains("http") ? image : IMAGE_URL + image;
    }

    /**
     * 12345 gives "1.2万"; amounts under 10000 stay as they are.
     */
    public static String getCoinStr(String coin) {
        // coin must be a plain decimal number; anything else throws NumberFormatException.
        BigDecimal value = new BigDecimal(coin);
        if (value.compareTo(new BigDecimal(10000)) < 0) {
            return coin;
        }
        // ROUND_DOWN truncates to one decimal, so 19999 gives "1.9万", never "2.0万".
        return value.divide(new BigDecimal(10000), 1, BigDecimal.ROUND_DOWN).toPlainString() + "万";
    }

    public static String getCurrentTimeInString() {
        return TimeUtil.getCurrentTimeInString();
    }

    /**
     * Hours, minutes and seconds from now until start (negative once start has passed); null when
     * a time can't be read.
     */
    public static int[] getTimeStamp(String start, String now) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            long diff = format.parse(start).getTime() - format.parse(now).getTime();
            // Java's % keeps the sign, so a start already passed gives parts that are zero or
            // negative. For example, 3723000 ms gives {1, 2, 3}.
            return new int[]{(int) (diff / 3600000), (int) (diff % 3600000 / 60000), (int) (diff % 60000 / 1000)};
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The device's id (Android id).
     */
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * first + second, the second part in color.
     */
    public static SpannableStringBuilder getSpannableText(String first, String second, int color) {
        SpannableStringBuilder builder = new SpannableStringBuilder(first + second);
        // The colour covers second alone; an empty second gives an empty span.
        builder.setSpan(new ForegroundColorSpan(color), first.length(), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * first + second + third, the second part in color and the others in otherColor.
     */
    public static SpannableStringBuilder getSpannableText(String first, String second, String third, int color, int otherColor) {
        SpannableStringBuilder builder = new SpannableStringBuilder(first + second + third);
        // end is where second stops and third begins.
        int end = first.length() + second.length();
        builder.setSpan(new ForegroundColorSpan(otherColor), 0, first.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(color), first.length(), end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(otherColor), end, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * text led by the image resId.
     */
    public static SpannableStringBuilder getSpannableText(Context context, String text, int resId) {
        // The image span replaces the first space; the second space leaves a gap before text.
        SpannableStringBuilder builder = new SpannableStringBuilder("  " + text);
        builder.setSpan(new ImageSpan(context, resId), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * Plain text of an html description: tags dropped, &nbsp; as spaces.
     */
    public static String matcherText(String text) {
        // Anything from "<" to the next ">" is dropped. Entities other than &nbsp; stay as they
        // are.
        return text.replaceAll("<[^>]+>", "").replace("&nbsp;", " ");
    }

    public static void copy(Context context, String text, String toast) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
        Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
    }

    /**
     * Hides the soft keyboard of the activity context.
     */
    public static void hideKeyBoard(Context context) {
        // context must be an Activity, or the cast throws ClassCastException.
        Activity activity = (Activity) context;
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }

    /**
     * Dims (alpha < 1) or restores (1) the activity behind a popup.
     */
    public static void setBackgroundAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // The alpha applies to the whole window, so callers must set 1 again when the popup
        // closes.
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }
}
