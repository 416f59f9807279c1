package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mivonia.smalltime.R;

public class InOutBindingImpl extends InOutBinding {

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root layout.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.in, 1);
        sViewsWithIds.put(R.id.out, 2);
        sViewsWithIds.put(R.id.separator, 3);
        sViewsWithIds.put(R.id.total, 4);
    }

    /**
     * Starts at -1 with every bit set. invalidateAll narrows it to 1 and executeBindings() clears it to 0.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;

    /**
     * The slot count of 5 is the root plus the four ids in the table.
     */
    public InOutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Maps the layout's views to their binding slots
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null,
                sViewsWithIds));
    }

    private InOutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
                             Object[] bindings) {
        // Each index must match the number given to that id above, or the cast fails or the wrong
        // view is bound.
        super(bindingComponent, root, 0, (EditText) bindings[1], (EditText) bindings[2],
              (LinearLayout) bindings[3], (AppCompatTextView) bindings[4]);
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
            // Any nonzero value counts as pending, including the initial -1.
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
