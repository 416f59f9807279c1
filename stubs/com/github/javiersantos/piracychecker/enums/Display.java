// Stand-in for the licence library's Display: how a failed check is shown.
package com.github.javiersantos.piracychecker.enums;

public enum Display {
    /**
     * Only ACTIVITY here; the library also has DIALOG.
     */
    ACTIVITY
}
