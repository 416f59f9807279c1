/*
 * Declares three view references, two EditTexts and a text view, filled once by the constructor
 * after ViewDataBinding is initialized; the in, out and total parameters map to inEditText,
 * outEditText and totalText.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class InOutBinding extends ViewDataBinding {

    @NonNull
    public final EditText inEditText;

    @NonNull
    public final EditText outEditText;

    @NonNull
    public final AppCompatTextView totalText;

    public InOutBinding(Object _bindingComponent, View _root,
                        int _localFieldCount, EditText in, EditText out, LinearLayout separator,
                        AppCompatTextView total) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inEditText = in;
        this.outEditText = out;
        this.totalText = total;
    }

}
