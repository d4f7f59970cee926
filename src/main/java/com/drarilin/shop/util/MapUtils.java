/*
 * Starts a driving route in an external map app by building that app's URI, pinning the intent to
 * its package and launching it. isAvilible checks the installed packages, so a caller can pick an
 * app or fall back to showInstallAppTip. startGuide covers Amap and Tencent Map by mapType;
 * openBaiDuNavi covers Baidu Map with an explicit start point.
 */
package com.drarilin.shop.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.widget.Toast;

import java.util.List;

/**
 * Navigation to a point in an installed map app: Amap (com.autonavi.minimap), Baidu Map
 * (com.baidu.BaiduMap) or Tencent Map (com.tencent.map), through each app's URI scheme.
 */
public class MapUtils {

    private static final String PN_GAODE_MAP = "com.autonavi.minimap";
    private static final String PN_BAIDU_MAP = "com.baidu.BaiduMap";
    private static final String PN_TENCENT_MAP = "com.tencent.map";

    private static MapUtils instance;

    /**
     * Lazily created on first call; every other member is static and does not use it.
     */
    public static MapUtils getInstance() {
        if (instance == null) {
            instance = new MapUtils();
        }
        return instance;
    }

    /**
     * True when the app with this package name is installed.
     */
    public static boolean isAvilible(Context context, String packageName) {
        // Flags 0 asks for no extra package details; the list is then scanned linearly by package
        // name.
        List<PackageInfo> packageInfos = context.getPackageManager().getInstalledPackages(0);
        if (packageInfos != null) {
            for (PackageInfo info : packageInfos) {
                if (packageName.equals(info.packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static void showInstallAppTip(Context context) {
        Toast.makeText(context, "请先安装高德地图、百度地图或腾讯地图", Toast.LENGTH_SHORT).show();
    }

    /**
     * Driving route from the current position to lat/lon named address: mapType 0 opens Amap,
     * 2 opens Tencent Map. Coordinates are GCJ-02 as given.
     */
    public static void startGuide(Context context, String lat, String lon, int mapType, String address) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // Any mapType other than 0 or 2, including 1, returns before startActivity, so nothing
        // opens.
        if (0 == mapType) {
            intent.setPackage(PN_GAODE_MAP);
            // Only the address and the caller's package are URI-encoded; lat and lon are appended
            // as given, so they must already be plain decimal text.
            intent.setData(Uri.parse("amapuri://route/plan/?sourceApplication=" + Uri.encode(context.getPackageName())
                    + "&dlat=" + lat + "&dlon=" + lon + "&dname=" + Uri.encode(address == null ? "" : address)
                    + "&dev=0&t=0"));
        } else if (2 == mapType) {
            intent.setPackage(PN_TENCENT_MAP);
            intent.setData(Uri.parse("qqmap://map/routeplan?type=drive&from=" + Uri.encode("我的位置")
                    + "&fromcoord=CurrentLocation&to=" + Uri.encode(address == null ? "" : address)
                    + "&tocoord=" + lat + "," + lon + "&referer=" + Uri.encode(context.getPackageName())));
        } else {
            return;
        }
        // NEW_TASK lets a non-Activity context such as the Application start the map app.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Because setPackage pins the intent to one app, startActivity throws
        // ActivityNotFoundException when that app is absent.
        context.startActivity(intent);
    }

    /**
     * Driving route in Baidu Map from sLat/sLon (named sName) to dLat/dLon (named dName), both
     * given as GCJ-02 coordinates.
     */
    public static void openBaiDuNavi(Context context, double sLat, double sLon, String sName,
                                     double dLat, double dLon, String dName) {
        // coord_type=gcj02 tells Baidu Map to read both points as GCJ-02; null names become empty,
        // so each name field is still present.
        String uri = "baidumap://map/direction?origin=latlng:" + sLat + "," + sLon
                + "|name:" + Uri.encode(sName == null ? "" : sName)
                + "&destination=latlng:" + dLat + "," + dLon
                + "|name:" + Uri.encode(dName == null ? "" : dName)
                + "&coord_type=gcj02&mode=driving&src=" + Uri.encode(context.getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setPackage(PN_BAIDU_MAP);
        intent.setData(Uri.parse(uri));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
