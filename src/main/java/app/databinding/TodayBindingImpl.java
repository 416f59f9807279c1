/*
 * Data binding for the today layout, which has no variables or expressions. The public constructor
 * asks mapBindings to collect the root and the twelve listed views into a 13-slot array. The
 * private constructor hands those slots to the superclass and keeps the root. Binding state is one
 * dirty-flag word guarded by the instance lock: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mivonia.smalltime.R;

/**
 * Binding for the today layout. It fills the superclass's view references from the slot table
 * below.
 */
public class TodayBindingImpl extends com.mivonia.smalltime.databinding.TodayBinding {

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root layout.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // mapBindings places each view carrying one of these ids into the slot given here, so the
        // numbers 1 to 12 must stay unique and below the slot count.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.base_time, 1);
        sViewsWithIds.put(R.id.adView, 2);
        sViewsWithIds.put(R.id.last_exit, 3);
        sViewsWithIds.put(R.id.first_enter, 4);
        sViewsWithIds.put(R.id.button, 5);
        sViewsWithIds.put(R.id.empty, 6);
        sViewsWithIds.put(R.id.in_out_list, 7);
        sViewsWithIds.put(R.id.loading_layer, 8);
        sViewsWithIds.put(R.id.current_date, 9);
        sViewsWithIds.put(R.id.back, 10);
        sViewsWithIds.put(R.id.title, 11);
        sViewsWithIds.put(R.id.subtitle, 12);
    }

    /**
     * Starts at -1 with every bit set. invalidateAll narrows it to 1 and executeBindings() clears it to 0.
     */
    public long mDirtyFlags = -1L;
    /**
     * This is the root layout, taken from slot 0; it has no entry in the id table.
     */
    public final ConstraintLayout mboundView0;

    /**
     * The slot count of 13 is the root plus the twelve ids in the table.
     */
    public TodayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Maps the layout's views to their binding slots
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null,
                sViewsWithIds));
    }

    private TodayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not the slot numbers.
        // Each index must still match the number given to that id above.
        super(bindingComponent, root, 0, (LinearLayout) bindings[2],
              (ImageButton) bindings[10], (LinearLayout) bindings[1], (Button) bindings[5],
              (ConstraintLayout) bindings[9], (TextView) bindings[6],
              (TextView) bindings[4], (RecyclerView) bindings[7],
              (TextView) bindings[3], (ConstraintLayout) bindings[8],
              (TextView) bindings[12], (TextView) bindings[11]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view under that key, so it can be found later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Marks the binding dirty and requests a rebind, so executeBindings runs and clears the
        // flag.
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
        // Reading under the lock sees the writes made by invalidateAll and executeBindings on
        // other threads.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                // Any nonzero value counts as pending, including the initial -1.
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only dirty bit this binding uses, because it has no variables.
            mDirtyFlags = 1L;
        }
        // Called after the lock is released, so requestRebind() runs outside this monitor.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every variable id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so a field change never marks the binding dirty.
        return false;
    }
}
