// Stand-in for AMap location SDK (com.amap.api.location): not served by any registry; a location device/service is not rebuilt, it reports the position set by system properties.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Location client. startLocation posts one fix to the listener on the main looper; the fix is
 * read from system properties, defaults in brackets: amap.lat (29.3068), amap.lng (120.0751),
 * amap.province (浙江省), amap.city (金华市), amap.district (义乌市), amap.adcode (330782),
 * amap.citycode (0579), amap.street (empty), amap.address (province + city + district + street).
 */
public class AMapLocationClient {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                listener.onLocationChanged(readFix());
            }
        }
    };

    /**
     * The context is ignored in this stub.
     */
    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike the real SDK, whose default continuous mode keeps reporting at the option's interval
     * until stopLocation, this stub posts a single fix whatever the option says.
     */
    public void startLocation() {
        handler.removeCallbacks(report);
        handler.post(report);
    }

    public void stopLocation() {
        handler.removeCallbacks(report);
    }

    public void onDestroy() {
        handler.removeCallbacks(report);
        listener = null;
    }

    private AMapLocation readFix() {
        AMapLocation location = new AMapLocation(
                Double.parseDouble(System.getProperty("amap.lat", "29.3068")),
                Double.parseDouble(System.getProperty("amap.lng", "120.0751")));
        if (option.isNeedAddress()) {
            String province = System.getProperty("amap.province", "浙江省");
            String city = System.getProperty("amap.city", "金华市");
            String district = System.getProperty("amap.district", "义乌市");
            String street = System.getProperty("amap.street", "");
            location.setAddress(province, city, district,
                    System.getProperty("amap.adcode", "330782"),
                    System.getProperty("amap.citycode", "0579"),
                    street,
                    System.getProperty("amap.address", province + city + district + street));
        }
        return location;
    }
}
