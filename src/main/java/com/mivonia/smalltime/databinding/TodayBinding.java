/*
 * Holds final references to the views of the today screen, so callers reach each view through a
 * field instead of looking it up by id. The constructor hands the binding component, root view and
 * local field count to ViewDataBinding and then stores each view once. The fields never change
 * after construction.
 */
package com.mivonia.smalltime.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Typed references to the today layout's views (the parent of app.databinding.TodayBindingImpl). */
public abstract class TodayBinding extends ViewDataBinding {
    public final LinearLayout adContainer;
    public final ImageButton closeButton;
    public final LinearLayout baseTime;
    public final Button button;
    public final TextView empty;
    public final TextView firstEnter;
    public final RecyclerView inOutList;
    public final TextView lastExit;
    public final ConstraintLayout loadingLayer;
    public final TextView subtitle;
    public final TextView title;

    /**
     * Views arrive by position, not by name: adView is stored as adContainer and back as
     * closeButton. Swapping two arguments of the same type, such as the TextViews, still compiles
     * but binds the wrong view.
     */
    public TodayBinding(Object _bindingComponent, View _root, int _localFieldCount,
                        LinearLayout adView, ImageButton back, LinearLayout baseTime, Button button,
                        ConstraintLayout currentDate, TextView empty, TextView firstEnter,
                        RecyclerView inOutList, TextView lastExit, ConstraintLayout loadingLayer,
                        TextView subtitle, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adView;
        this.closeButton = back;
        this.baseTime = baseTime;
        this.button = button;
        this.empty = empty;
        this.firstEnter = firstEnter;
        this.inOutList = inOutList;
        this.lastExit = lastExit;
        this.loadingLayer = loadingLayer;
        this.subtitle = subtitle;
        this.title = title;
    }
}
