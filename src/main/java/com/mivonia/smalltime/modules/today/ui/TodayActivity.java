/*
 * Today screen that lists the day's in/out entries and draws them as a bar of coloured segments.
 * loadData waits for layout, gives the view model the bar width as its scale, and loads the
 * current week. The week observer then fills the title, subtitle, button state, bar, first/last
 * range and list, refreshes both home-screen widgets and hides the loader. A null week makes the
 * observer hand the current week number to ensureWeek instead. A second observer shows the loading
 * layer while a Loading result is current.
 */
package com.mivonia.smalltime.modules.today.ui;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ads.interstitial.BannerAdView;

import com.mivonia.smalltime.R;
import app.login.model.Result;
import app.ui.BaseActivity;
import app.data.model.InOut;
import app.data.model.Week;
import com.mivonia.smalltime.databinding.TodayBinding;
import app.ui.report.list.ReportAdapter;
import app.week.di.WeekViewModel;
import app.week.presenter.WeekPresenter;
import com.mivonia.smalltime.modules.widgets.InOutTodayWidget;
import com.mivonia.smalltime.modules.widgets.InOutWidget;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import kotlin.Pair;
import kotlin.text.StringsKt;

public final class TodayActivity extends BaseActivity<WeekPresenter, WeekViewModel, TodayBinding> {
    /**
     * Created with an empty list in setupViews and refilled by the week observer, so setupViews
     * must run before any week data arrives.
     */
    public ReportAdapter adapter;

    public TodayActivity() {
        super(R.layout.activity_today);
    }

    @Override
    public void setupViews() {
        RecyclerView inOutList = getBinding().inOutList;
        inOutList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        ArrayList<InOut> items = new ArrayList<>();
        adapter = new ReportAdapter(items);
        getBinding().inOutList.setAdapter(adapter);
        // Action 0 makes the listener finish this activity.
        getBinding().closeButton.setOnClickListener(new ActionClickListener(0, this));
        // The button starts in the orange "enter" state; the week observer turns it red with the
        // exit label when the last entry is still open.
        getBinding().button.setText(getString(R.string.enter_label));
        getBinding().button.setBackgroundColor(ContextCompat.getColor(this, R.color.main_orange));
        // Action 1 records the current time through the view model.
        getBinding().button.setOnClickListener(new ActionClickListener(1, this));
        setBannerAd(new BannerAdView(this, getString(R.string.tappx_key)));
        BannerAdView banner = getBannerAd();
        if (banner != null) {
            banner.setAdSize(BannerAdView.AdSize.SMART_BANNER);
        }
        // Removing old children first leaves only the new banner in the container.
        getBinding().adContainer.removeAllViews();
        getBinding().adContainer.addView(getBannerAd());
        BannerAdView loadedBanner = getBannerAd();
        if (loadedBanner != null) {
            loadedBanner.loadAd();
        }
    }

    @Override
    public void bindViewModel() {
    }

    @Override
    public void setupObservers() {
        getViewModel().getWeekData().observe(this, new Observer<Week>() {
            @Override
            public void onChanged(Week week) {
                Calendar now = Calendar.getInstance();
                if (week != null) {
                    Date date = new Date();
                    // The pattern uses the default locale, and the first letter is upper-cased
                    // because some locales give lower-case names, e.g. "lunes" becomes "Lunes".
                    String dayName = new SimpleDateFormat("EEEE").format(date);
                    String dayStr = Character.toUpperCase(StringsKt.first(dayName))
                            + dayName.substring(1, dayName.length());
                    getBinding().title.setText(dayStr);
                    now.setTime(date);
                    int dayOfMonth = now.get(Calendar.DAY_OF_MONTH);
                    String month = new SimpleDateFormat("MMMM").format(now.getTime());
                    String monthStr = Character.toUpperCase(StringsKt.first(month))
                            + month.substring(1, month.length());
                    // Gives a subtitle such as "5, March".
                    getBinding().subtitle.setText(dayOfMonth + ", " + monthStr);
                    // The day of the week is mapped to its position in week.days before reading
                    // that day's entries.
                    int dayIndex = getViewModel().indexOfDay(week, now.get(Calendar.DAY_OF_WEEK));
                    List<InOut> inOuts = week.days.get(dayIndex).inOuts;
                    List<Float> times;
                    // With no entries the empty view shows, and an empty list is passed on so
                    // drawTimeLines clears the bar.
                    if (inOuts.isEmpty()) {
                        getBinding().empty.setVisibility(View.VISIBLE);
                        getBinding().inOutList.setVisibility(View.GONE);
                        times = new ArrayList<>();
                    } else {
                        getBinding().empty.setVisibility(View.GONE);
                        getBinding().inOutList.setVisibility(View.VISIBLE);
                        // Only the last entry decides the button: an oTime above zero counts as a
                        // recorded exit, while zero or less marks the entry as still open.
                        long lastOut = inOuts.get(inOuts.size() - 1).oTime;
                        // An open entry (no exit yet) turns the button into an exit button
                        if (lastOut > 0L) {
                            getBinding().button.setBackgroundColor(
                                    ContextCompat.getColor(TodayActivity.this, R.color.main_orange));
                            getBinding().button.setText(getString(R.string.enter_label));
                        } else {
                            getBinding().button.setBackgroundColor(
                                    ContextCompat.getColor(TodayActivity.this, R.color.red));
                            getBinding().button.setText(getString(R.string.exit_label));
                        }
                        // The segment widths come from the view model, which was given the bar
                        // width as its scale in loadData.
                        times = getViewModel().computeBarHeights(inOuts);
                    }
                    drawTimeLines(times);
                    // The range is formatted even when the list is empty; the first value goes to
                    // the first-enter label and the second to the last-exit label.
                    Pair<String, String> range = getViewModel().formatRange(inOuts);
                    getBinding().firstEnter.setText(range.getFirst());
                    getBinding().lastExit.setText(range.getSecond());
                    adapter.setItems(inOuts);
                    // The whole list is replaced, so a full refresh is signalled instead of
                    // per-item changes.
                    adapter.notifyDataSetChanged();
                    RecyclerView.LayoutManager layoutManager = getBinding().inOutList.getLayoutManager();
                    if (layoutManager != null) {
                        layoutManager.smoothScrollToPosition(getBinding().inOutList, null,
                                adapter.getItemCount());
                    }
                    // The update broadcast carries every placed InOutWidget id so those widgets
                    // redraw with the new data; the same is then done for InOutTodayWidget.
                    Intent intent = new Intent(TodayActivity.this, InOutWidget.class);
                    intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                    intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS,
                            AppWidgetManager.getInstance(TodayActivity.this)
                                    .getAppWidgetIds(new ComponentName(getApplication(), InOutWidget.class)));
                    sendBroadcast(intent);
                    Intent todayIntent = new Intent(TodayActivity.this, InOutTodayWidget.class);
                    todayIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                    todayIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS,
                            AppWidgetManager.getInstance(TodayActivity.this)
                                    .getAppWidgetIds(new ComponentName(getApplication(), InOutTodayWidget.class)));
                    sendBroadcast(todayIntent);
                    // The loader is hidden only on this path, so it stays up while a null week is
                    // being handled.
                    getLoader().hide(TodayActivity.this, getBinding().getRoot());
                } else {
                    getViewModel().ensureWeek(now.get(Calendar.WEEK_OF_YEAR));
                }
            }
        });
        getViewModel().getEvents().observe(this, new Observer<Result>() {
            @Override
            public void onChanged(Result result) {
                // Any result other than Loading hides the layer, including failures.
                getBinding().loadingLayer.setVisibility(
                        result instanceof Result.Loading ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void loadData() {
        // Wait for layout so the width of the time bar is known
        getBinding().baseTime.post(new Runnable() {
            @Override
            public final void run() {
                // The width is only known once layout has run, which is why this block is posted
                // to the view. The scale is set before loadWeek so the width is in place before
                // week data is requested.
                getViewModel().setScale(getBinding().baseTime.getWidth());
                Calendar now = Calendar.getInstance();
                getViewModel().loadWeek(now.get(Calendar.WEEK_OF_YEAR));
            }
        });
    }

    /**
     * Rebuilds the bar from scratch, with each float giving one segment's width in pixels
     * truncated to an int. For example, [10.7, 40.2, 25.0] yields widths 10, 40 and 25, drawn as
     * neutral, in and out.
     */
    private void drawTimeLines(List<Float> lines) {
        getBinding().baseTime.removeAllViews();
        int index = 0;
        for (Float width : lines) {
            LinearLayout view = new LinearLayout(this);
            view.setLayoutParams(new LinearLayout.LayoutParams((int) width.floatValue(),
                    LinearLayout.LayoutParams.MATCH_PARENT));
            // First segment is neutral, then in and out segments alternate
            view.setBackground(ContextCompat.getDrawable(this,
                    index == 0 ? R.drawable.neutral_time_line
                    : index % 2 != 0 ? R.drawable.in_time_line : R.drawable.out_time_line));
            getBinding().baseTime.addView(view);
            index++;
        }
    }
}
