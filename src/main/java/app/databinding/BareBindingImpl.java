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
    public BareBindingImpl(b.l.d_2 bindingComponent, View root) {
        // Maps the layout's views to their binding slots
        this(bindingComponent, root, ViewDataBinding.a(bindingComponent, root, 1,
                sViewsWithIds));
    }

    private BareBindingImpl(b.l.d_2 bindingComponent, View root,
                            Object[] bindings) {
        // There are no child views to pass to the superclass.
        super(bindingComponent, root, 0
);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view under that key, so it can be found later.
        root.setTag(b.l.g.a_2.dataBinding, this);
        this.markDirty();
    }

    // No bound expressions: executing the bindings only clears the dirty flags
    @Override
    public void a() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    // Reports whether any bindings are still pending
    @Override
    public boolean c() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                // Any nonzero value counts as pending, including the initial -1.
                return true;
            }
        }
        return false;
    }

    public void markDirty() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Called after the lock is released, so d() runs outside this monitor.
        d();
    }
}
