/*
 * Wraps the WeChat SDK for sign-in and for sharing web pages or images. Every public method first
 * calls getApi, which builds and registers a fresh IWXAPI and returns null after a toast when
 * WeChat is missing, so each caller stops early on null. Web-page shares all end in sendWebpage,
 * which scales the thumbnail through thumbData and sends one SendMessageToWX request. WxUrlShare
 * is the only asynchronous path: it downloads the thumbnail off the main thread, then posts the
 * send back to the main looper.
 */
package com.drarilin.shop.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.drarilin.shop.R;
import com.drarilin.shop.app.Constants;
import com.drarilin.shop.moder.HttpUrl;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * WeChat sign-in and sharing through the WeChat SDK, with the app id Constants.WEIXIN_APP_ID.
 * Scene 0 sends to a chat (WXSceneSession), 1 to Moments (WXSceneTimeline). When WeChat is not
 * installed a toast says so and nothing is sent. The sign-in answer arrives in WXEntryActivity.
 */
public class WxShareAndLoginUtils {

    /** The app's download page, shared by WxShare. */
    private static final String APP_URL = "https://a.app.qq.com/o/simple.jsp?pkgname=com.drarilin.shop";
    /**
     * Title of the WxShare message.
     */
    private static final String APP_TITLE = "人货通物流";
    /**
     * Description for WxShare; WxShareDetail and WxShareDetailThree reuse it as their description.
     */
    private static final String APP_DESC = "发物流更轻松，省时省心更省钱";
    /** Side of the thumbnail sent with a share, in px. */
    private static final int THUMB_SIZE = 150;

    /**
     * A new IWXAPI is built on every call, from the application context so the SDK keeps no
     * reference to an activity; the toast still uses the context passed in.
     */
    private static IWXAPI getApi(Context context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context.getApplicationContext(), Constants.WEIXIN_APP_ID, true);
        api.registerApp(Constants.WEIXIN_APP_ID);
        // Checked after registering; a null return is the only signal callers get, and every
        // public method tests it before sending.
        if (!api.isWXAppInstalled()) {
            Toast.makeText(context, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
            return null;
        }
        return api;
    }

    /**
     * Asks WeChat for sign-in (scope snsapi_userinfo).
     */
    public static void WxLogin(Context context) {
        // Stops without sending when WeChat is not installed.
        IWXAPI api = getApi(context);
        if (api == null) {
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // WeChat returns this state with the sign-in response, so the receiver can match the
        // response to this request.
        req.state = "wechat_login";
        api.sendReq(req);
    }

    /**
     * Shares the app's download page to Moments, with the app icon.
     */
    public static void WxShare(Context context) {
        IWXAPI api = getApi(context);
        if (api == null) {
            return;
        }
        // The thumbnail is the launcher icon, and the scene is always Moments here, not a
        // caller-chosen scene.
        sendWebpage(api, APP_URL, APP_TITLE, APP_DESC, appIcon(context), SendMessageToWX.Req.WXSceneTimeline);
    }

    /**
     * Shares the web page url with title and description to the scene. The thumbnail is the image
     * at imgUrl (downloaded first), or the app icon when imgUrl is empty or cannot be loaded.
     */
    public static void WxUrlShare(final Context context, final String url, final String title, final String desc,
                                  final String imgUrl, final int scene) {
        // Checked on the calling thread before any download starts, so nothing is fetched when
        // WeChat is missing.
        final IWXAPI api = getApi(context);
        if (api == null) {
            return;
        }
        // Null and empty image addresses take the synchronous path with the launcher icon and
        // start no thread.
        if (imgUrl == null || imgUrl.length() == 0) {
            sendWebpage(api, url, title, desc, appIcon(context), scene);
            return;
        }
        // The send is posted back to the main looper, so only the download runs on the worker
        // thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs on the worker thread because Android forbids network access on the main
                // thread.
                Bitmap downloaded = download(imgUrl);
                // A failed or undecodable download falls back to the launcher icon, so the share
                // still goes out.
                final Bitmap thumb = downloaded != null ? downloaded : appIcon(context);
                // The final thumb and the captured api are used in the posted Runnable on the main
                // thread.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        sendWebpage(api, url, title, desc, thumb, scene);
                    }
                });
            }
        }).start();
    }

    /**
     * Shares the bitmap as an image to the scene.
     */
    public static void WxBitmapShare(Context context, Bitmap bitmap, int scene) {
        // Returns before building the message when WeChat is missing.
        IWXAPI api = getApi(context);
        if (api == null) {
            return;
        }
        // The full bitmap is the shared image; only the thumbnail is scaled down.
        WXImageObject imgObj = new WXImageObject(bitmap);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        // Unlike sendWebpage, there is no null check here, so the bitmap must be non-null.
        msg.thumbData = thumbData(bitmap);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Time-stamped transaction ids tell this request apart from earlier ones; the prefix marks
        // image shares.
        req.transaction = "img" + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene;
        api.sendReq(req);
    }

    /**
     * Shares a company's outlet page (seller id and net id on the page address of HttpUrl.wechat)
     * to a chat, with the door photo as thumbnail.
     */
    public static void WxShareDetail(Context context, String sellerId, String title, Bitmap bitmap, String netId) {
        IWXAPI api = getApi(context);
        if (api == null) {
            return;
        }
        // Null ids become empty strings, and Uri.encode escapes characters that would break the
        // query; for example, a seller id "a b" is sent as "a%20b".
        String url = HttpUrl.wechat + "share/net?logistics_seller_id=" + Uri.encode(sellerId == null ? "" : sellerId)
                + "&net_id=" + Uri.encode(netId == null ? "" : netId);
        // Always sent to a chat, with the door-photo bitmap scaled into the thumbnail.
        sendWebpage(api, url, title, APP_DESC, bitmap, SendMessageToWX.Req.WXSceneSession);
    }

    /**
     * Shares a third-party company page, described by its JSON, to a chat, with the door photo as
     * thumbnail.
     */
    public static void WxShareDetailThree(Context context, String json, String title, Bitmap bitmap) {
        IWXAPI api = getApi(context);
        if (api == null) {
            return;
        }
        // The whole JSON goes into one query parameter; for example, {"id":1} becomes
        // %7B%22id%22%3A1%7D.
        String url = HttpUrl.wechat + "share/three?data=" + Uri.encode(json == null ? "" : json);
        sendWebpage(api, url, title, APP_DESC, bitmap, SendMessageToWX.Req.WXSceneSession);
    }

    /**
     * Shared end point of every web-page share. It fills a WXWebpageObject message and sends it to
     * the given scene: 0 is a chat and 1 is Moments.
     */
    private static void sendWebpage(IWXAPI api, String url, String title, String desc, Bitmap thumb, int scene) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = desc;
        // A null thumb is allowed: the message is then sent without thumbnail data.
        if (thumb != null) {
            msg.thumbData = thumbData(thumb);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The "webpage" prefix plus the current millis keeps the transaction ids of successive
        // shares apart.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene;
        api.sendReq(req);
    }

    /**
     * Decodes the launcher mipmap each time it is called; callers pass the result straight to
     * sendWebpage.
     */
    private static Bitmap appIcon(Context context) {
        return BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
    }

    /**
     * The bitmap scaled to THUMB_SIZE square as JPEG bytes (well under WeChat's 32 KB limit).
     */
    private static byte[] thumbData(Bitmap bitmap) {
        // Both sides are forced to THUMB_SIZE, so a non-square image is stretched; a 300x600 image
        // becomes 150x150.
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // JPEG at quality 85 keeps the byte array small.
        thumb.compress(Bitmap.CompressFormat.JPEG, 85, out);
        return out.toByteArray();
    }

    /**
     * Blocking download; it must run off the main thread, as WxUrlShare does.
     */
    private static Bitmap download(String imgUrl) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(imgUrl).openConnection();
            conn.connect();
            InputStream is = conn.getInputStream();
            // decodeStream returns null when the bytes are not an image, and that null is passed
            // to the caller.
            Bitmap bitmap = BitmapFactory.decodeStream(is);
            is.close();
            conn.disconnect();
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
