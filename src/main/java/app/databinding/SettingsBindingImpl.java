/*
 * Builds a SettingsBinding from an inflated root. mapBindings fills a sixteen-slot array from the
 * id table, the private constructor casts slots 1 to 15 into the superclass parameters and keeps
 * slot 0 as the root layout, then stores this binding on the root under the dataBinding key and
 * schedules a first rebind. No expressions are bound, so the dirty flags only mark whether that
 * rebind is still pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Switch;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mivonia.smalltime.R;

public class SettingsBindingImpl extends SettingsBinding {

    /**
     * Fifteen ids take slots 1 to 15 and slot 0 is reserved for the root, which is why mapBindings
     * receives a count of 16; adding a view means a new slot and a larger count.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.save_changes, 1);
        sViewsWithIds.put(R.id.enable_location, 2);
        sViewsWithIds.put(R.id.location_enabled_label, 3);
        sViewsWithIds.put(R.id.select_location_box, 4);
        sViewsWithIds.put(R.id.arrow, 5);
        sViewsWithIds.put(R.id.selected_location, 6);
        sViewsWithIds.put(R.id.selected_location_input, 7);
        sViewsWithIds.put(R.id.location_area, 8);
        sViewsWithIds.put(R.id.distance_units, 9);
        sViewsWithIds.put(R.id.area_layout, 10);
        sViewsWithIds.put(R.id.area_input, 11);
        sViewsWithIds.put(R.id.period_area, 12);
        sViewsWithIds.put(R.id.appCompatTextView, 13);
        sViewsWithIds.put(R.id.period_layout, 14);
        sViewsWithIds.put(R.id.period_input, 15);
    }

    /**
     * Starts at -1 with every bit set. invalidateAll narrows it to 1 and executeBindings() clears it to 0.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;

    public SettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                               View root) {
        // Maps the layout's views to their binding slots
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null,
                sViewsWithIds));
    }

    private SettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                Object[] bindings) {
        // Slots are cast in superclass parameter order, not slot order: the first argument, later
        // stored as appCompatTextView, is slot 13, the saveChanges button is slot 1 and
        // selectedLocationInput is slot 7.
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[13],
                (TextInputEditText) bindings[11], (TextInputLayout) bindings[10], (ImageButton) bindings[5],
                (AppCompatTextView) bindings[9], (Switch) bindings[2], (ConstraintLayout) bindings[8],
                (AppCompatTextView) bindings[3], (ConstraintLayout) bindings[12], (TextInputEditText) bindings[15],
                (TextInputLayout) bindings[14], (Button) bindings[1], (ConstraintLayout) bindings[4],
                (TextInputLayout) bindings[6], (TextInputEditText) bindings[7]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's plain tag; the keyed tag set next is stored separately and lets the
        // binding be found from the root view.
        this.mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Replaces the initializer's -1 with 1, so the binding reports pending work until its
        // first executeBindings.
        this.invalidateAll();
    }

    // No bound expressions: executing the bindings only clears the dirty flags
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    // Reports whether any bindings are still pending
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, so both the initial -1 and the 1 from
            // invalidateAll return true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Called after the lock is released, so requestRebind() runs outside this monitor.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Stores nothing and reports true for every id and value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
