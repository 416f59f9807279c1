/*
 * Builds a CalendarBinding from an inflated root. mapBindings fills a ten-slot array using the id
 * table, the private constructor hands slots 1 to 9 to the superclass fields and keeps slot 0 as
 * the root layout, then tags the root and schedules a first rebind. With no bound expressions, the
 * dirty-flag methods only track whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CalendarView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mivonia.smalltime.R;

public class CalendarBindingImpl extends CalendarBinding {

    /**
     * Slot numbers for views found by id; slot 0 is reserved for the root, so the nine ids fill
     * slots 1 to 9 and mapBindings is asked for 10 slots.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.calendar_section, 1);
        sViewsWithIds.put(R.id.calendar, 2);
        sViewsWithIds.put(R.id.week_section, 3);
        sViewsWithIds.put(R.id.week_area, 4);
        sViewsWithIds.put(R.id.send_week, 5);
        sViewsWithIds.put(R.id.empty, 6);
        sViewsWithIds.put(R.id.loading, 7);
        sViewsWithIds.put(R.id.in_out_list, 8);
        sViewsWithIds.put(R.id.adView, 9);
    }

    /**
     * Starts at -1 with every bit set. invalidateAll narrows it to 1 and executeBindings() clears it to 0.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;

    public CalendarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Maps the layout's views to their binding slots
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null,
                sViewsWithIds));
    }

    private CalendarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the superclass parameter order, for example adView comes
        // from slot 9 and calendar from slot 2; a wrong index hands over the wrong view or fails
        // the cast.
        super(bindingComponent, root, 0, (LinearLayout) bindings[9],
              (CalendarView) bindings[2], (CardView) bindings[1], (TextView) bindings[6],
              (RecyclerView) bindings[8], (ConstraintLayout) bindings[7], (Button) bindings[5],
              (ConstraintLayout) bindings[4], (CardView) bindings[3]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's plain tag; the next line uses a keyed tag, which is stored separately,
        // so the binding can still be looked up from the root view.
        this.mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The field initializer's -1 is replaced by 1 here, so hasPendingBindings reports true
        // until the first executeBindings.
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
        // Called after the lock is released, so requestRebind() does not run while holding this monitor.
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
