/*
 * Declares fourteen view references, mostly text inputs with their layouts, containers, a switch
 * and a button, assigned once by the constructor after ViewDataBinding is initialized. Several
 * parameter names differ from the fields they feed, so the constructor body is the place to check
 * which view ends up in which field.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class SettingsBinding extends ViewDataBinding {

    /**
     * Holds the view passed as periodTitle, not a view named after this field.
     */
    @NonNull
    public final AppCompatTextView appCompatTextView;

    @NonNull
    public final TextInputEditText areaInput;

    @NonNull
    public final TextInputLayout areaLayout;

    @NonNull
    public final ImageButton arrow;

    @NonNull
    public final Switch enableLocation;

    @NonNull
    public final ConstraintLayout locationArea;

    @NonNull
    public final AppCompatTextView locationEnabledLabel;

    @NonNull
    public final ConstraintLayout periodArea;

    @NonNull
    public final TextInputEditText periodInput;

    @NonNull
    public final TextInputLayout periodLayout;

    @NonNull
    public final Button saveChanges;

    @NonNull
    public final ConstraintLayout selectLocationBox;

    @NonNull
    public final TextInputLayout selectedLocation;

    @NonNull
    public final TextInputEditText selectedLocationInput;

    /**
     * Fifteen views arrive in this exact order, and several share a type, so a misordered caller
     * still compiles; no null check is made on any of them.
     */
    public SettingsBinding(Object _bindingComponent, View _root,
                           int _localFieldCount, AppCompatTextView periodTitle,
                           TextInputEditText areaInput, TextInputLayout areaLayout,
                           ImageButton arrow, AppCompatTextView distanceUnits,
                           Switch enableLocation, ConstraintLayout locationArea,
                           AppCompatTextView locationEnabledLabel, ConstraintLayout periodArea,
                           TextInputEditText periodInput, TextInputLayout periodLayout,
                           Button button, ConstraintLayout selectLocationBox,
                           TextInputLayout selectedLocation, TextInputEditText selectedLocationInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appCompatTextView = periodTitle;
        this.areaInput = areaInput;
        this.areaLayout = areaLayout;
        this.arrow = arrow;
        this.enableLocation = enableLocation;
        this.locationArea = locationArea;
        this.locationEnabledLabel = locationEnabledLabel;
        this.periodArea = periodArea;
        this.periodInput = periodInput;
        this.periodLayout = periodLayout;
        // The parameter named button becomes saveChanges.
        this.saveChanges = button;
        this.selectLocationBox = selectLocationBox;
        this.selectedLocation = selectedLocation;
        this.selectedLocationInput = selectedLocationInput;
    }

}
