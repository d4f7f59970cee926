/*
 * Static helpers used across the app. Most are pure functions over strings and numbers: validation
 * regexes, digit filtering, date comparison, span building and dp conversion. Others wrap Android
 * services: the dialer, location, connectivity and package info. Two pieces of shared static state
 * exist: lastRequestTime, which only isFastrequest reads and writes, and mHandler, which ininHand
 * must set before getBitmap can post its toast. Image downloads in returnBitMap and getBitmap both
 * run loadBitmap on a new thread.
 */
package com.drarilin.shop.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.widget.Toast;

import com.SuperKotlin.pictureviewer.ImagePagerActivity;
import com.SuperKotlin.pictureviewer.PictureConfig;
import com.drarilin.shop.R;
import com.drarilin.shop.app.Constants;
import com.drarilin.shop.moder.bean.JsonCityBean;
import com.drarilin.shop.moder.bean.LogisticBean;
import com.drarilin.shop.service.PhoneListenService;
import com.drarilin.shop.ui.login.LoginActivity;
import com.drarilin.shop.ui.login.LoginCodeActivity;
import com.drarilin.shop.ui.login.WxLoginActivity;
import com.google.gson.Gson;

import org.json.JSONArray;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Static helpers shared by the screens: input checks, text spans, sizes, dialing, dates and the
 * city data read from the assets.
 */
public class Utils {

    /** Time of the last request let through by isFastrequest. */
    private static long lastRequestTime = 0;

    /** Main-thread handler used by getBitmap to report the save; created by ininHand. */
    private static Handler mHandler;

    /**
     * Returns "" for null and for the text "null" (what a null value gives after + ""), else the
     * text itself.
     */
    public static String getFilterNull(String str) {
        if (str == null || "null".equals(str)) {
            return "";
        }
        return str;
    }

    /**
     * True when the previous accepted request was less than time ms ago; the caller then drops
     * this one. Otherwise the request is accepted, its time kept, and false is returned.
     */
    public static boolean isFastrequest(long time) {
        long now = System.currentTimeMillis();
        // Example with time 1000: a request last accepted at 5000 ms and a call at 5600 give 600 <
        // 1000, so the call is dropped. Blocked calls do not move lastRequestTime, so a call at
        // 6000 is accepted.
        if (now - lastRequestTime < time) {
            return true;
        }
        lastRequestTime = now;
        return false;
    }

    /**
     * dp to px, rounded: 20dp at density 3 gives 60.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest for positive values: 1.5 dp at density
        // 1.5 gives 2.25 + 0.5, cast to 2.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int dp2px(Context context, int dpValue) {
        return dip2px(context, (float) dpValue);
    }

    /**
     * Mainland China mobile number: 11 digits, starting with 1 and a second digit from 3 to 9,
     * e.g. 13812345678.
     */
    public static boolean isMobileNO(String mobiles) {
        if (mobiles == null) {
            return false;
        }
        // The second digit must be 3 to 9, so 12812345678 fails; matches() needs the whole string
        // to match, so spaces or a +86 prefix also fail.
        return mobiles.matches("^1[3-9]\\d{9}$");
    }

    /**
     * Mainland China fixed-line number: an area code of 3 or 4 digits starting with 0, an
     * optional "-", then 7 or 8 digits, e.g. 010-12345678 or 057112345678.
     */
    public static boolean isFixedPhone(String phone) {
        if (phone == null) {
            return false;
        }
        // The optional dash is the only separator allowed; spaces or an extension make it fail.
        return phone.matches("^0\\d{2,3}-?\\d{7,8}$");
    }

    /**
     * Text with the characters from start to end (exclusive) at size dp.
     */
    public static SpannableString getSpanStr(String str, int start, int end, int size) {
        SpannableString spannableString = new SpannableString(str);
        // The second argument true makes size dp, not px; a start or end outside the text makes
        // setSpan throw IndexOutOfBoundsException.
        spannableString.setSpan(new AbsoluteSizeSpan(size, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * As getSpanStr, and the same characters also take the colour resource colorRes.
     */
    public static SpannableString getSpanStrColor(Context context, String str, int start, int end, int size, int colorRes) {
        SpannableString spannableString = getSpanStr(str, start, end, size);
        // The colour is resolved through ContextCompat, so colorRes must be a colour resource id,
        // not an ARGB value.
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, colorRes)),
                start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public static int getScreenWidth(Context context) {
        // Pixels from the current display metrics, so the value changes with rotation.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * The file the OCR camera writes its photo to, and the OCR reads it from afterwards.
     */
    public static File getSaveFile(Context context) {
        // The file lives in the app's private files directory, so other apps cannot read it and it
        // is removed with the app's data.
        return new File(context.getFilesDir(), "pic.jpg");
    }

    /**
     * MD5 of the UTF-8 bytes as 32 lower-case hex digits.
     */
    public static String MD5Small(String str) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] bytes = md5.digest(str.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // Masking with 0xff stops sign extension: byte -1 would give ffffffff, and masked
                // it gives ff.
                String hex = Integer.toHexString(b & 0xff);
                if (hex.length() == 1) {
                    // Pads single-digit bytes: 0x0a gives "a", which is written as "0a" and keeps
                    // the output at 32 characters.
                    sb.append('0');
                }
                sb.append(hex);
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            // A null str also ends here, through the NullPointerException from getBytes.
            return "";
        }
    }

    /**
     * Opens the dialer with the number filled in; the user places the call.
     */
    public static void diallPhone(String phoneNum, Context context) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // ACTION_DIAL needs no call permission, unlike ACTION_CALL.
        intent.setData(Uri.parse("tel:" + phoneNum));
        context.startActivity(intent);
    }

    /**
     * Like diallPhone, but first starts PhoneListenService with the company row and the number,
     * so the call is recorded once it goes off-hook.
     */
    public static void CallPhone(String phoneNum, Activity activity, LogisticBean logisticBean, String up_user_id) {
        Intent service = new Intent(activity, PhoneListenService.class);
        service.putExtra("logisticBean", logisticBean);
        service.putExtra("phoneNum", phoneNum);
        service.putExtra("userid", up_user_id);
        // The service is started before the dialer opens, so it is already running when the call
        // state changes.
        activity.startService(service);
        diallPhone(phoneNum, activity);
    }

    /**
     * Downloads the image at url on a worker thread and sends it to handler as what 1 with the
     * Bitmap in obj (null when it could not be loaded).
     */
    public static void returnBitMap(final String url, final Handler handler) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = loadBitmap(url);
                // Message.obtain reuses a pooled message; it is delivered on the receiving
                // handler's thread, so a Handler on the main looper can touch views.
                Message msg = Message.obtain();
                msg.what = 1;
                msg.obj = bitmap;
                handler.sendMessage(msg);
            }
        }).start();
    }

    private static Bitmap loadBitmap(String url) {
        // Shared by returnBitMap and getBitmap; every failure, from an empty url to a network
        // error, becomes null, so callers handle one case.
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setDoInput(true);
            conn.connect();
            InputStream is = conn.getInputStream();
            // decodeStream returns null for data that is not an image, which reaches the caller
            // like a failed download.
            Bitmap bitmap = BitmapFactory.decodeStream(is);
            is.close();
            conn.disconnect();
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Digits only, at least one.
     */
    public static boolean isNumeric(String str) {
        if (str == null) {
            return false;
        }
        // Only ASCII 0-9 match, so signs, points and the empty string fail.
        return str.matches("[0-9]+");
    }

    /**
     * The bitmap stretched to newWidth x newHeight px.
     */
    public static Bitmap imageScale(Bitmap bitmap, int newWidth, int newHeight) {
        int srcWidth = bitmap.getWidth();
        int srcHeight = bitmap.getHeight();
        // Separate factors stretch without keeping the aspect ratio: 200 x 100 scaled to 100 x 100
        // gives 0.5 and 1.0.
        float scaleWidth = ((float) newWidth) / srcWidth;
        float scaleHeight = ((float) newHeight) / srcHeight;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        // filter true smooths the scaled pixels.
        return Bitmap.createBitmap(bitmap, 0, 0, srcWidth, srcHeight, matrix, true);
    }

    /**
     * Logs out: the session is marked logged out and its token dropped (the account's stored
     * data stays), and the login screen of the last login type opens as a new task.
     */
    public static void exitApp(Context context) {
        // The login flags are written before the new screen starts, so it reads the logged-out
        // state.
        SPUtils.putBoolean(context, "is_login", false);
        SPUtils.putString(context, "access_token", "0");
        Intent intent;
        // 0 is also the value when the key was never written, so an unknown type falls through to
        // WxLoginActivity.
        int loginType = SPUtils.getInt(context, "Login_type", 0);
        if (1 == loginType) {
            intent = new Intent(context, LoginActivity.class);
        } else if (2 == loginType) {
            intent = new Intent(context, LoginCodeActivity.class);
        } else {
            intent = new Intent(context, WxLoginActivity.class);
        }
        intent.putExtra("code", "200");
        // CLEAR_TASK together with NEW_TASK removes every activity of the task, so Back cannot
        // return to a logged-in screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    /**
     * Removes trailing zeros after the point, and the point itself if nothing is left after it:
     * "12.50" gives "12.5", "12.00" gives "12", "120" stays "120".
     */
    public static String subZeroAndDot(String s) {
        if (s != null && s.indexOf(".") > 0) {
            // Anchored at the end, the reluctant 0+? still removes the whole trailing run:
            // "12.500" gives "12.5". The dot check keeps "1200" from losing its zeros; a leading
            // dot, as in ".50", gives index 0 and is left alone.
            s = s.replaceAll("0+?$", "");
            s = s.replaceAll("[.]$", "");
        }
        return s;
    }

    /**
     * Parses a JSON array of cities; an unreadable text gives the entries read so far.
     */
    public static List<JsonCityBean> parseData(String result) {
        List<JsonCityBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                // optJSONObject returns null for an item that is not an object, and the toString
                // on it then ends the loop through the catch.
                JsonCityBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonCityBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    /**
     * True when the GPS or the network location provider is on.
     */
    public static boolean isOPen(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Only the provider settings are read; no location fix is requested.
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        return gps || network;
    }

    /**
     * Today's date in the given SimpleDateFormat pattern.
     */
    public static String getTodayDate(String format) {
        // Uses the default locale and time zone; a new formatter is made per call because
        // SimpleDateFormat keeps mutable state between calls.
        return new SimpleDateFormat(format).format(new Date());
    }

    /**
     * Compares two "yyyy-MM-dd" dates (anything after the date is ignored): 1 when date1 is
     * later, -1 when earlier, 0 when the same day or when either cannot be read.
     */
    public static int compare_date(String date1, String date2) {
        // The formatter is lenient by default, so a month of 13 rolls into the next year instead
        // of failing.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date dt1 = df.parse(date1);
            Date dt2 = df.parse(date2);
            if (dt1.getTime() > dt2.getTime()) {
                return 1;
            } else if (dt1.getTime() < dt2.getTime()) {
                return -1;
            } else {
                return 0;
            }
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * The route cities indexed by their adcode, read the same way as the home screen reads them
     * (city1.json for App_addre 9999, else routecity.json).
     */
    public static SparseArray<JsonCityBean> getSparse(Context context) {
        String jsonData;
        if ("9999".equals(Constants.App_addre)) {
            jsonData = new GetJsonDataUtil().getJson(context, "city1.json");
        } else {
            jsonData = new GetJsonDataUtil().getJson(context, "routecity.json");
        }
        List<JsonCityBean> list = parseData(jsonData);
        SparseArray<JsonCityBean> array = new SparseArray<>();
        for (int i = 0; i < list.size(); i++) {
            // A non-numeric adcode makes parseInt throw NumberFormatException out of this method;
            // with a duplicate adcode the later entry wins, since SparseArray.put replaces.
            array.put(Integer.parseInt(list.get(i).getAdcode()), list.get(i));
        }
        return array;
    }

    /**
     * Hides the middle four digits of an 11-digit number: 13812345678 gives 138****5678.
     * Anything shorter is returned as it is ("" for null).
     */
    public static String getProtectPhone(String phone) {
        if (phone == null) {
            return "";
        }
        if (phone.length() < 11) {
            return phone;
        }
        // Longer input keeps everything from index 7: 138123456789 gives 138****56789.
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /**
     * Opens the image viewer on the non-empty urls of the list, starting at the first.
     */
    public static void lookBigImg(ArrayList<String> mlist, Activity activity) {
        ArrayList<String> list = new ArrayList<>();
        // Empty and null urls are dropped, so positions in the viewer can differ from those in the
        // caller's list.
        for (int i = 0; i < mlist.size(); i++) {
            if (!TextUtils.isEmpty(mlist.get(i))) {
                list.add(mlist.get(i));
            }
        }
        // The download path and placeholder are fixed, and the viewer always starts at the first
        // kept url.
        PictureConfig config = new PictureConfig.Builder()
                .setListData(list)
                .setPosition(0)
                .setDownloadPath("pictureviewer")
                .setIsShowNumber(true)
                .needDownload(true)
                .setPlacrHolder(R.mipmap.ic_launcher)
                .build();
        ImagePagerActivity.startActivity(activity, config);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // A null info means there is no active network at all.
        return info != null && info.isConnected();
    }

    /**
     * True when the text contains a Chinese character.
     */
    public static boolean isChinese(String str) {
        if (str == null) {
            return false;
        }
        // The range is the basic CJK Unified Ideographs block, so Chinese punctuation and rarer
        // extension characters do not count.
        return Pattern.compile("[\u4e00-\u9fa5]").matcher(str).find();
    }

    /**
     * Creates the main-thread handler getBitmap reports on. Call it on the main thread first.
     */
    public static void ininHand() {
        // The handler is bound to the main looper, so this may be called from any thread; it only
        // has to run before getBitmap, which otherwise saves the image without a toast.
        mHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Downloads the image at url on a worker thread, saves it to the phone's pictures and toasts
     * the outcome through the handler made by ininHand.
     */
    public static void getBitmap(final Context context, final String url) {
        // The application context is kept instead of the caller's, so the worker thread does not
        // hold an Activity.
        final Context appContext = context.getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = loadBitmap(url);
                String saved = null;
                if (bitmap != null) {
                    // insertImage returns null when the save fails; the current time in ms makes
                    // each title unique.
                    saved = MediaStore.Images.Media.insertImage(appContext.getContentResolver(), bitmap,
                            "card_" + System.currentTimeMillis(), "");
                }
                final String msg = saved != null ? "图片已保存到相册" : "图片保存失败";
                if (mHandler != null) {
                    // Toasts need a Looper thread, hence the post to the main handler instead of
                    // showing from the worker.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(appContext, msg, Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * The text with every digit removed: "464订单已签收" gives "订单已签收".
     */
    public static String splitNotNumber(String content) {
        // A null content throws NullPointerException here, unlike the other text helpers.
        return content.replaceAll("[0-9]", "");
    }

    /**
     * A number with at most three decimals: "12", "12.", "12.345" pass, "12.3456" and "." fail.
     */
    public static boolean isOnlyPointNumber(String number) {
        if (number == null) {
            return false;
        }
        return number.matches("^\\d+(\\.\\d{0,3})?$");
    }

    /**
     * A plain or decimal number, optionally signed: "2", "2.5", "-0.3".
     */
    public static boolean isDoubleOrFloat(String str) {
        if (str == null) {
            return false;
        }
        // Both sides of the point need digits, so "2." and ".5" fail.
        return str.matches("^[-+]?\\d+(\\.\\d+)?$");
    }

    /**
     * True when the text contains a digit.
     */
    public static boolean includingNUM(String str) {
        if (str == null) {
            return false;
        }
        return Pattern.compile("[0-9]").matcher(str).find();
    }

    /**
     * All digits of the text joined: "错误464: 已签收" gives "464".
     */
    public static String getString_Num(String str) {
        if (str == null) {
            return "";
        }
        return str.replaceAll("[^0-9]", "");
    }

    /**
     * True when the text contains a digit.
     */
    public static boolean HasDigit(String content) {
        if (content == null) {
            return false;
        }
        // Same test as includingNUM.
        return Pattern.compile("[0-9]").matcher(content).find();
    }

    /**
     * The versionName of this app, "" if it cannot be read.
     */
    public static String getAppVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // A null versionName is turned into "" as well.
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            // NameNotFoundException is caught here along with everything else.
            e.printStackTrace();
            return "";
        }
    }
}
