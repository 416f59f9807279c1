/*
 * Click handler for the today screen's buttons: action 0 finishes the TodayActivity target and
 * action 1 saves the current time through its view model. The target must be a TodayActivity.
 */
package com.mivonia.smalltime.modules.today.ui;

import android.view.View;

import java.util.Calendar;

public final class ActionClickListener implements View.OnClickListener {
  private final int action;

  private final Object target;

  public ActionClickListener(int paramInt, Object paramObject) {
    this.action = paramInt;
    this.target = paramObject;
  }

  @Override
  public final void onClick(View paramView) {
    int i = this.action;
    if (i != 0) {
      if (i != 1)
        throw null;
      // Every field passed to saveTime is read from one Calendar snapshot, so all of them describe
      // the same instant.
      Calendar calendar = Calendar.getInstance();
      long weekOfYear = calendar.get(Calendar.WEEK_OF_YEAR);
      int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
      ((TodayActivity)this.target).getViewModel().saveTime(calendar.get(Calendar.HOUR_OF_DAY),
          calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND), dayOfWeek, weekOfYear);
      return;
    }
    ((TodayActivity)this.target).finish();
  }
}
