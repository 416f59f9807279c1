/*
 * Declares three view references, two buttons and a card, filled once by the constructor; the
 * remove and removePolygon parameters become removeButton and removePolygonCard.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class PolygonBinding extends ViewDataBinding {

    @NonNull
    public final Button removeButton;

    @NonNull
    public final CardView removePolygonCard;

    @NonNull
    public final Button setButton;

    public PolygonBinding(Object _bindingComponent, View _root,
                          int _localFieldCount, Button remove, CardView removePolygon,
                          Button setButton, CardView setLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.removeButton = remove;
        this.removePolygonCard = removePolygon;
        this.setButton = setButton;
    }

}
