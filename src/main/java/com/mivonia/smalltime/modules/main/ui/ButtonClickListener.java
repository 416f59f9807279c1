/*
 * Dispatches a click to one of three view model actions, picked by the index given at
 * construction: 0 opens today, 1 opens the calendar and 2 logs out.
 */
package com.mivonia.smalltime.modules.main.ui;

import android.view.View;

/**
 * Forwards clicks on the main screen buttons to the view model, chosen by index.
 */
public final class ButtonClickListener implements View.OnClickListener {
    /**
     * Held as Object and cast to MainActivity on each click, so any other owner type throws
     * ClassCastException when clicked.
     */
    private final Object owner;
    private final int index;

    public ButtonClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                ((MainActivity) owner).getViewModel().openToday();
                break;
            case 1:
                ((MainActivity) owner).getViewModel().openCalendar();
                break;
            case 2:
                ((MainActivity) owner).getViewModel().logout();
                break;
            default:
                // An index outside 0 to 2 throws NullPointerException, because throwing null does
                // that in Java.
                throw null;
        }

    }
}
