/*
 * Abstract binding with no fields of its own; the constructor passes component, root and field
 * count up to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class BaseTimeBinding extends ViewDataBinding {

    public BaseTimeBinding(Object _bindingComponent, View _root,
                           int _localFieldCount, LinearLayout baseTime) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
