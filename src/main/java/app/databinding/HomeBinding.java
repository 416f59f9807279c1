/*
 * Declares four view references filled once by the constructor after ViewDataBinding is
 * initialized. The final fields give direct access to the views without lookups, and no null check
 * is made on what the caller passes.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class HomeBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout adView;

    @NonNull
    public final ConstraintLayout calendarSection;

    @NonNull
    public final Button logoutButton;

    @NonNull
    public final ConstraintLayout todaySection;

    /**
     * Seven views are accepted in this parameter order; the subclass must pass them in exactly
     * this sequence, since several share a type and a swap would still compile.
     */
    public HomeBinding(Object _bindingComponent, View _root,
                       int _localFieldCount, LinearLayout adView, ImageView calendarIcon,
                       ConstraintLayout calendarSection, CardView cardView, Button logoutButton,
                       ImageView todayIcon, ConstraintLayout todaySection) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adView = adView;
        this.calendarSection = calendarSection;
        this.logoutButton = logoutButton;
        this.todaySection = todaySection;
    }

}
