/*
 * Gives the today widget's list a new TimeWidgetViewsFactory for each request, built on the
 * application context rather than on the service.
 */
package com.mivonia.smalltime.modules.widgets;

import android.content.Intent;
import android.widget.RemoteViewsService;

import app.widget.TimeWidgetViewsFactory;

/** Feeds the today widget's list. */
public class WidgetService extends RemoteViewsService {
    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new TimeWidgetViewsFactory(getApplicationContext());
    }
}
