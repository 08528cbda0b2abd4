/*
 * Holder for one place result. LocSelActivity.search fills every field from strings, and a row tap
 * sends the whole object on through mRxManager.
 */
package com.zalrenix.lalifa.map.mode;

import com.zalrenix.lalifa.model.BaseBean;

/** Place found by a location search. */
public class SearchBean extends BaseBean {
    private String title;
    /**
     * Address text, which LocSelActivity builds as province, city and district joined with no
     * separator.
     */
    private String content;
    /**
     * Kept as text; LocSelActivity always sets it to "0".
     */
    private String distance;
    /**
     * Latitude and longitude are decimal text, or empty strings when no position was saved or
     * located.
     */
    private String lat;
    private String lon;
    private String city;
    private String sheng;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getSheng() {
        return sheng;
    }

    public void setSheng(String sheng) {
        this.sheng = sheng;
    }
}
