/*
 * Binds a day-row layout that has no bound variables. The static id table tells mapBindings where
 * each child view goes in a six-slot array, and the private constructor casts those slots into the
 * base class. A dirty-flag word, guarded by the instance lock, records whether a rebind is
 * pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mivonia.smalltime.R;

public class DayRowBindingImpl extends DayRowBinding {

    /**
     * Maps child view ids to array slots 1 through 5; slot 0 is read as the root ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.day_name, 1);
        sViewsWithIds.put(R.id.in, 2);
        sViewsWithIds.put(R.id.out, 3);
        sViewsWithIds.put(R.id.separator, 4);
        sViewsWithIds.put(R.id.total, 5);
    }

    public DayRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Six slots: the root plus the five ids in the table.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, sViewsWithIds));
    }

    private DayRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] views) {
        super(bindingComponent, view, 0, (TextView) views[1], (ConstraintLayout) views[0], (EditText) views[2], (EditText) views[3], (LinearLayout) views[4], (AppCompatTextView) views[5]);
        // -1 sets every bit, so hasPendingBindings() reports pending work until executeBindings()
        // clears it. invalidateAll below then overwrites it with 1, which is still nonzero.
        this.mDirtyFlags = -1L;
        this.rootLayout.setTag(null);
        // Registers this binding on the root view under the library's dataBinding tag key, so it
        // can be looked up from the view later.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        // Clearing the flags is the whole rebind, so afterwards hasPendingBindings returns false.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Written under the same lock that executeBindings() and hasPendingBindings() use;
            // requestRebind() runs only after the lock is released.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every variable id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never reports a change, so observed fields never mark the binding dirty.
        return false;
    }
}
