/*
 * Declares six view references that a subclass supplies through the constructor. Each is assigned
 * once, after the ViewDataBinding superclass has been initialized, and being final it never
 * changes afterwards, so code holding the binding can read the views directly without lookups.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CalendarView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CalendarBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout adView;

    @NonNull
    public final CalendarView calendar;

    @NonNull
    public final TextView emptyView;

    @NonNull
    public final RecyclerView inOutList;

    @NonNull
    public final ConstraintLayout loadingView;

    @NonNull
    public final Button sendWeek;

    /**
     * Arguments arrive in the parameter order shown here, not field order, and no null check is
     * made, so each non-null field depends on the caller passing a real view.
     */
    public CalendarBinding(Object _bindingComponent, View _root,
                           int _localFieldCount, LinearLayout adView, CalendarView calendar,
                           CardView calendarSection, TextView emptyView,
                           RecyclerView inOutList, ConstraintLayout loadingView, Button sendWeek,
                           ConstraintLayout weekArea, CardView weekSection) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adView = adView;
        this.calendar = calendar;
        this.emptyView = emptyView;
        this.inOutList = inOutList;
        this.loadingView = loadingView;
        this.sendWeek = sendWeek;
    }

}
