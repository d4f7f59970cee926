// Stand-in for JMessage IM SDK (cn.jpush.im): not served by any registry; an in-memory IM service on this machine.
package cn.jpush.im.android.api.content;

/** A place: its coordinates and address (the zoom level it was picked at is not kept). */
public class LocationContent extends MessageContent {

    private final double latitude;
    private final double longitude;
    private final String address;

    public LocationContent(double latitude, double longitude, int scale, String address) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getAddress() {
        return address;
    }
}
