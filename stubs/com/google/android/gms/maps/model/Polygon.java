// Stand-in for Google Maps' Polygon: corners kept on the map until removed; getPoints gives the closed outline.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polygon {
    private List<LatLng> points;
    private final List<Object> map;

    public Polygon(List<LatLng> points, List<Object> map) {
        this.points = new ArrayList<>(points);
        this.map = map;
    }

    public List<LatLng> getPoints() {
        List<LatLng> outline = new ArrayList<>(points);
        if (!outline.isEmpty()) {
            outline.add(outline.get(0));
        }
        return outline;
    }

    public void setPoints(List<LatLng> points) {
        this.points = new ArrayList<>(points);
    }

    public void remove() {
        map.remove(this);
    }
}
