// Stand-in for the Baidu location SDK (can't be had here): one position fix.
package com.baidu.location;

/**
 * Keeps only latitude, longitude, city and radius; Baidu's class reports location type and
 * address.
 */
public class BDLocation {
    private double latitude;
    private double longitude;
    private String city;
    private float radius;

    public BDLocation() {
    }

    public double getLatitude() { return latitude; }
    public double getLongitude() { return longitude; }
    public String getCity() { return city; }
    public float getRadius() { return radius; }

    public void setLatitude(double latitude) { this.latitude = latitude; }
    public void setLongitude(double longitude) { this.longitude = longitude; }
    public void setCity(String city) { this.city = city; }
    public void setRadius(float radius) { this.radius = radius; }

    @Override
    public String toString() {
        return "BDLocation[lat=" + latitude + ",lng=" + longitude + ",city=" + city + ",radius=" + radius + "]";
    }
}
