package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class BareBindingImpl extends BareBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // No child view has an id slot, so no table is built.
        sViewsWithIds = null;
    }

    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;

    /**
     * The slot count of 1 covers only the root layout at index 0.
     */
    public BareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Maps the layout's views to their binding slots
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null,
                sViewsWithIds));
    }

    private BareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
                            Object[] bindings) {
        // There are no child views to pass to the superclass.
        super(bindingComponent, root, 0
);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view under that key, so it can be found later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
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
                // Any nonzero value counts as pending, including the initial -1.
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
