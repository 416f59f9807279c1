/*
 * Lets the user edit location tracking settings through a MapsPresenter. setupViews forwards
 * clicks to the presenter together with the current switch and text values. setupObservers turns
 * the presenter's LiveData into UI: events drive the loader and field errors, distance and period
 * fill the inputs, and the screen state sets visibility and text. loadData asks for the stored
 * state only once, and onActivityResult passes the map picker's answer back to the presenter. A
 * CHANGES_SAVED state ends the screen with a result that depends on the switch.
 */
package com.mivonia.smalltime.modules.settings.ui;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.view.View;

import app.databinding.SettingsBinding;
import app.location.distance.MapsPresenter;
import app.login.model.Result;
import app.maps.router.MapsRouter;
import app.ui.BaseActivity;

import com.mivonia.smalltime.R;

/** Tracking settings: switch, office point with distance or office area, check period. */
public final class SettingsActivity extends BaseActivity<MapsPresenter, MapsRouter, SettingsBinding> {

    public SettingsActivity() {
        super(R.layout.activity_settings);
    }

    @Override
    public void bindViewModel() {
    }

    @Override
    public void setupViews() {
        SettingsBinding binding = getBinding();
        // The presenter gets the switch state as it is read when the click runs.
        binding.enableLocation.setOnClickListener(v -> getViewModel().refreshLocationState(binding.enableLocation.isChecked()));
        // Both the box and the arrow open the map picker through the same presenter call.
        binding.selectLocationBox.setOnClickListener(v -> getViewModel().showMapsOnFirstTime());
        binding.arrow.setOnClickListener(v -> getViewModel().showMapsOnFirstTime());
        // The raw texts are sent, and empty fields are judged in the presenter; its Error result
        // marks them in setupObservers.
        binding.saveChanges.setOnClickListener(v -> getViewModel().saveLocationEnabled(binding.enableLocation.isChecked(),
                String.valueOf(binding.areaInput.getText()), String.valueOf(binding.periodInput.getText())));
    }

    @Override
    public void setupObservers() {
        // An existing observer on the state LiveData means the observers are already registered;
        // adding them again would repeat every UI update.
        if (getViewModel().getStateLiveData().hasObservers()) {
            return;
        }
        SettingsBinding binding = getBinding();
        getViewModel().getEvents().observe(this, result -> {
            if (result instanceof Result.Loading) {
                getLoader().show(this, binding.getRoot());
            } else if (result instanceof Result.Error) {
                getLoader().hide(this, binding.getRoot());
                // Each field is marked only when it is empty and otherwise cleared, so area "50"
                // with an empty period marks just the period.
                binding.areaLayout.setError(binding.areaInput.length() == 0 ? "Required field" : null);
                binding.periodLayout.setError(binding.periodInput.length() == 0 ? "Required field" : null);
            }
        });
        getViewModel().getDistanceLiveData().observe(this, distance -> binding.areaInput.setText(String.valueOf(distance)));
        // A period of zero or less leaves the field empty: 0 gives "", 15 gives "15".
        getViewModel().getPeriodLiveData().observe(this, period -> binding.periodInput.setText(period > 0 ? String.valueOf(period) : ""));
        getViewModel().getStateLiveData().observe(this, state -> {
            // Every state hides the loader that a Loading event showed.
            getLoader().hide(this, binding.getRoot());
            if (state == MapsPresenter.ScreenState.CHANGES_SAVED) {
                // MainActivity starts the locator service on RESULT_OK and stops it otherwise
                setResult(binding.enableLocation.isChecked() ? Activity.RESULT_OK : Activity.RESULT_CANCELED);
                finish();
                return;
            }
            // The switch counts as on for every state except LOCATION_DISABLED. A point is shown
            // for LOCATION_SELECTED or DISTANCE_SELECTED, and the period area for those states or
            // AREA_SELECTED. For example, AREA_SELECTED with 5 points hides locationArea, shows
            // periodArea and sets the text "5 points".
            boolean enabled = state != MapsPresenter.ScreenState.LOCATION_DISABLED;
            boolean point = state == MapsPresenter.ScreenState.LOCATION_SELECTED || state == MapsPresenter.ScreenState.DISTANCE_SELECTED;
            // The location is read from the presenter when the state is drawn and may be null; a
            // null location with a point state shows an empty text.
            Location location = getViewModel().location;
            binding.enableLocation.setChecked(enabled);
            binding.selectLocationBox.setVisibility(enabled ? View.VISIBLE : View.GONE);
            binding.locationArea.setVisibility(point ? View.VISIBLE : View.GONE);
            binding.periodArea.setVisibility(point || state == MapsPresenter.ScreenState.AREA_SELECTED ? View.VISIBLE : View.GONE);
            binding.selectedLocationInput.setText(point && location != null ? location.getLatitude() + ", " + location.getLongitude()
                    : state == MapsPresenter.ScreenState.AREA_SELECTED ? getViewModel().points.size() + " points" : "");
        });
    }

    @Override
    public void loadData() {
        // Only on the first start: later starts (back from the map picker) keep what is shown
        if (getViewModel().getStateLiveData().getValue() == null) {
            getViewModel().observeLocationEnabledState();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 1 that carries data is handled; anything else is
        // ignored.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            // An "area" extra means a polygon was picked. Otherwise the pick is a single point,
            // and a missing lat or long is read as 0.0.
            if (data.hasExtra("area")) {
                getViewModel().loadPolygonPoints(data.getStringExtra("area"));
            } else {
                getViewModel().saveOfficeLocation(data.getDoubleExtra("lat", 0.0), data.getDoubleExtra("long", 0.0));
            }
        }
    }
}
