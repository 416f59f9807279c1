// Stand-in for Google Maps' SupportMapFragment: a plain view; a tap becomes a map click at that point around the camera.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public class SupportMapFragment extends Fragment {
    private final GoogleMap map = new GoogleMap();

    public void getMapAsync(OnMapReadyCallback callback) {
        // Called back at once on the caller's thread here; the real fragment calls back on the
        // main thread once the map is ready.
        callback.onMapReady(map);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = new View(inflater.getContext());
        view.setOnTouchListener((v, e) -> {
            if (e.getAction() == MotionEvent.ACTION_UP && map.clickListener != null) {
                CameraPosition camera = map.camera;
                // degrees per pixel at the camera's zoom (256 dp world tile)
                double scale = 360 / (256 * Math.pow(2, camera.zoom) * v.getResources().getDisplayMetrics().density);
                map.clickListener.onMapClick(new LatLng(
                        camera.target.latitude - (e.getY() - v.getHeight() / 2f) * scale * Math.cos(Math.toRadians(camera.target.latitude)),
                        camera.target.longitude + (e.getX() - v.getWidth() / 2f) * scale));
            }
            return true;
        });
        return view;
    }
}
