/*
 * Lets the user pick a place on a Google map, either as a single marker or as a polygon built from
 * taps, and returns it to the caller as activity result extras. onCreate sets the layout, requests
 * the map asynchronously and wires the set button. onMapReady then checks the fine-location
 * permission, and enableMyLocation, reached once it is granted, installs the tap handler and
 * centres on the last known location. The tap handler, the remove button and the set button all
 * read and change marker, polygon, polygonStarted and points. onResume re-checks Play Services and
 * location providers each time the screen returns to the foreground.
 */
package com.mivonia.smalltime.modules.map.ui

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.provider.Settings
import android.telephony.TelephonyManager
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.ui.DialogHelper
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.location.LocationListener
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions
import com.google.gson.GsonBuilder
import com.mivonia.smalltime.R
import app.databinding.PolygonBinding
import app.maps.listener.DismissDialogClickListener
import app.maps.listener.SettingsDialogClickListener

class MapsActivity : AppCompatActivity(), OnMapReadyCallback, LocationListener {

    private lateinit var binding: PolygonBinding
    private lateinit var mMap: GoogleMap
    /**
     * Set by the first map tap or by moveCameraToLocation. The set button returns its position
     * whenever it is non-null, so with no taps the device's last location is what gets returned.
     */
    private var marker: Marker? = null
    private var polygon: Polygon? = null
    /**
     * True from the first tap of a polygon until the remove button is pressed.
     */
    private var polygonStarted: Boolean = false
    /**
     * All tapped coordinates in order, including taps made after the limit is reached; setPoints
     * copies them into the polygon.
     */
    private var points = mutableListOf<LatLng>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_maps)
        val mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        // onMapReady runs later, and mMap cannot be used before then.
        mapFragment.getMapAsync(this)
        // Checks run in order. A marker wins; a missing polygon, or one whose getPoints() list has fewer
        // than 4 entries, shows a toast and keeps the screen open. Only otherwise is that list
        // sent as JSON under "area".
        binding.setButton.setOnClickListener {
            val intent = Intent()
            if (marker != null) {
                intent.putExtra("lat", marker?.position?.latitude)
                intent.putExtra("long", marker?.position?.longitude)
            } else if (polygon == null) {
                Toast.makeText(this, getString(R.string.maps_condition), Toast.LENGTH_LONG).show()
                return@setOnClickListener
            } else if ((polygon?.points?.size ?: 0) < 4) {
                Toast.makeText(this, getString(R.string.polygon_condition), Toast.LENGTH_LONG)
                    .show()
                return@setOnClickListener
            } else {
                // Serialises the polygon's point list with a default Gson, giving a JSON array of
                // the LatLng objects.
                intent.putExtra("area", GsonBuilder().create().toJson(polygon?.points))
            }
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

        // With the "firs_time" extra set, the Wi-Fi warning waits until the intro dialog is
        // accepted; otherwise it shows at once.
        if (intent.getBooleanExtra("firs_time", false)) {
            DialogHelper.show(
                this,
                getString(R.string.maps_dialog_title),
                getString(R.string.maps_dialog_message),
                getString(R.string.accept),
                { dialog, _ ->
                    dialog.dismiss()
                    if (!isNetworkAvailable()) {
                        DialogHelper.show(
                            this,
                            getString(R.string.warning),
                            getString(R.string.maps_no_wifi_message),
                            getString(R.string.accept),
                            { s, _ -> s.dismiss() },
                            null,
                            null
                        )
                    }
                },
                null,
                null
            )
        } else {
            if (!isNetworkAvailable()) {
                DialogHelper.show(
                    this,
                    getString(R.string.warning),
                    getString(R.string.maps_no_wifi_message),
                    getString(R.string.accept),
                    { s, _ -> s.dismiss() },
                    null,
                    null
                )
            }
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            enableMyLocation()
        } else {
            // Request code 1 is the one onRequestPermissionsResult matches.
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 1)
        }
    }

    @SuppressLint("MissingPermission")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            1 -> {
                // Anything other than a single granted fine-location permission closes the screen,
                // including a cancelled request with empty arrays; the size check runs first, so
                // index 0 is never read on an empty array.
                if (!(permissions.size == 1 && permissions[0] == Manifest.permission.ACCESS_FINE_LOCATION && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    finish()
                } else {
                    enableMyLocation()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        val status = googleApiAvailability.isGooglePlayServicesAvailable(this)
        // A resolvable status shows the platform's dialog under request code 9000, and an
        // unresolvable one closes the screen. The GPS check below still runs in both cases because
        // finish() does not return early.
        if (status != ConnectionResult.SUCCESS) {
            if (googleApiAvailability.isUserResolvableError(status)) {
                googleApiAvailability.showErrorDialogFragment(this, status, 9000)
            } else {
                finish()
            }
        }
        val gpsStatus =
            Settings.Secure.getString(contentResolver, Settings.Secure.LOCATION_PROVIDERS_ALLOWED)
        // A null or empty providers list means location is off. Because this runs on every resume,
        // the dialog shows again after returning from settings until a provider is enabled.
        if (gpsStatus == null || gpsStatus == "") {
            DialogHelper.show(
                this,
                getString(R.string.warning),
                getString(R.string.gps_dialog_msg),
                getString(R.string.go_to_settings),
                SettingsDialogClickListener(this),
                getString(R.string.cancel),
                DismissDialogClickListener.INSTANCE
            )
        }
    }

    @SuppressLint("MissingPermission")
    private fun enableMyLocation() {
        // Reached only after the fine-location permission is granted, which the MissingPermission
        // suppression relies on.
        mMap.setMyLocationEnabled(true)
        // The first tap places a marker and starts a polygon; later taps add points to it.
        mMap.setOnMapClickListener(object : GoogleMap.OnMapClickListener {
            override fun onMapClick(latLng: LatLng) {
                // The tap is appended before the branch below, so every size check already counts
                // it.
                points.add(latLng)
                if (!polygonStarted) {
                    marker?.remove()
                    marker = mMap.addMarker(
                        MarkerOptions().position(LatLng(latLng.latitude, latLng.longitude))
                            .title("Office")
                    )
                    polygon = mMap.addPolygon(
                        PolygonOptions().strokeWidth(4f)
                            .strokeColor(ContextCompat.getColor(this@MapsActivity, R.color.main_green)).add(latLng)
                    )
                    polygonStarted = true
                    val cameraPosition =
                        CameraPosition.Builder().target(LatLng(latLng.latitude, latLng.longitude))
                            .zoom(18f).bearing(0f)
                            .tilt(0f)
                            .build()
                    mMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
                } else if ((points.size >= 10)) {
                    Toast.makeText(this@MapsActivity, "Points limit reached", Toast.LENGTH_LONG)
                        .show()
                } else {
                    binding.removePolygonCard.visibility = View.VISIBLE
                    // The listener is set again on every extending tap. Pressing it resets all
                    // polygon state, so the next tap starts a new marker and polygon.
                    binding.removeButton.setOnClickListener {
                        polygon?.remove()
                        polygon = null
                        points.clear()
                        polygonStarted = false
                        binding.removePolygonCard.visibility = View.GONE
                    }
                    marker?.remove()
                    // From the second point on the marker is dropped, so the set button goes on to
                    // the polygon checks; with two or three points it shows the polygon_condition
                    // toast.
                    marker = null
                    polygon?.setPoints(points)
                }

            }
        })
        val fusedLocationProviderClient =
            LocationServices.getFusedLocationProviderClient(this@MapsActivity)
        // The last location can be null even when the task succeeds; moveCameraToLocation ignores
        // null.
        fusedLocationProviderClient.lastLocation
            .addOnCompleteListener {
                if (it.isSuccessful) this.moveCameraToLocation(it.result)
            }
    }

    /**
     * As the Play Services LocationListener callback, it moves the camera and the marker in the
     * same way as the initial last-location lookup.
     */
    override fun onLocationChanged(lastLocation: Location) {
        this.moveCameraToLocation(lastLocation)
    }

    private fun moveCameraToLocation(lastLocation: Location?) {
        lastLocation?.let {
            // Zooms to level 13 first, then starts a second animation to zoom 17 with a 90 degree
            // bearing and a 40 degree tilt.
            mMap.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(
                        it.latitude,
                        it.longitude
                    ), 13f
                )
            )
            val cameraPosition =
                CameraPosition.Builder().target(LatLng(it.latitude, it.longitude))
                    .zoom(17f).bearing(90f)
                    .tilt(40f)
                    .build()
            // Replaces any existing marker, including one placed by a tap, with one at the given
            // location.
            marker?.remove()
            marker = mMap.addMarker(
                MarkerOptions().position(LatLng(it.latitude, it.longitude))
                    .title("Office")
            )
            mMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
        }
    }

    // Only a connected Wi-Fi network counts as available.
    private fun isNetworkAvailable(): Boolean {
        val connectivityManager: ConnectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val telephonyManager =
            getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
        // No active network, or background data switched off, counts as unavailable even on Wi-Fi;
        // any mobile network, UMTS included, also gives false.
        return if (activeNetwork == null) {
            false
        } else {
            val backgroundData: Boolean = connectivityManager.getBackgroundDataSetting()
            if (backgroundData) {
                val netType: Int = activeNetwork.type
                val netSubtype: Int = activeNetwork.subtype
                if (netType == ConnectivityManager.TYPE_WIFI) {
                    activeNetwork.isConnected
                } else if (netType == ConnectivityManager.TYPE_MOBILE && netSubtype == TelephonyManager.NETWORK_TYPE_UMTS) {
                    telephonyManager.isNetworkRoaming()
                    false
                } else false
            } else {
                false
            }
        }
    }
}
