/*
 * Abstract data-binding class for a day row layout. Its constructor passes the binding component,
 * root view and local field count up to ViewDataBinding and keeps the root ConstraintLayout as
 * rootLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class DayRowBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    public DayRowBinding(Object _bindingComponent, View _root, int localFieldCount, TextView dayName, ConstraintLayout rootLayout, EditText in, EditText out, LinearLayout separator, AppCompatTextView total) {
        super(_bindingComponent, _root, localFieldCount);
        this.rootLayout = rootLayout;
    }
}
