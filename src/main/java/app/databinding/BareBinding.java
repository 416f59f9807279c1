/*
 * Abstract binding holding no view fields; the constructor just forwards its three arguments to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BareBinding extends ViewDataBinding {

    public BareBinding(Object _bindingComponent, View _root,
                       int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
