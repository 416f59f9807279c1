/*
 * Shows a calendar that ends at today. Opening the screen or picking a date passes that date's
 * week of year and day of week to WeekViewModel.selectDay. The view model's selected Day fills a
 * RecyclerView of InOut entries, or shows an empty view when there are none. Its event stream
 * shows or hides a loading view. The send button calls exportToEmail once write access to external
 * storage is held, resuming after the permission prompt if needed, and a banner ad is loaded into
 * the ad container.
 */
package com.mivonia.smalltime.modules.calendar.ui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.login.model.Result;
import app.ui.BaseActivity;
import app.databinding.CalendarBinding;
import app.data.model.Day;
import app.data.model.InOut;
import app.ui.report.list.ReportAdapter;
import app.ui.report.email.ReportEmailSender;
import app.ui.report.send.WeekViewModel;

import ads.interstitial.BannerAdView;

import com.mivonia.smalltime.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public final class CalendarActivity extends
    BaseActivity<WeekViewModel, ReportEmailSender, CalendarBinding> {
    public CalendarActivity() {
        super(R.layout.activity_calendar);
    }


    /**
     * Created in setupViews and used by the selected-day observer, so setupViews must have run
     * before a Day is delivered.
     */
    public ReportAdapter adapter;

    /**
     * Returns true when export may go ahead. Below API 23 there are no runtime permissions.
     * Otherwise, without the grant, it asks with request code 1 and returns
     * false; export then resumes in onRequestPermissionsResult.
     */
    public final boolean ensureStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        }
        return true;
    }

    @Override public void setupObservers() {
        getViewModel().getSelectedDay().observe(this, new Observer() {
            @Override
            public final void onChanged(Object value) {
                // The raw Observer receives Object; this casts it and forwards to the typed
                // overload below.
                onChanged((Day)value);
            }

            public final void onChanged(Day day) {
                List<InOut> items = day.inOuts;
                // Exactly one of the empty view and the list is visible: the empty view when the
                // day has no entries, the list otherwise.
                if(items.isEmpty()){
                    TextView emptyView = getBinding().emptyView;
                    emptyView.setVisibility(View.VISIBLE);
                    ViewGroup inOutListView = getBinding().inOutList;
                    inOutListView.setVisibility(View.GONE);
                }else{
                    TextView emptyView = getBinding().emptyView;
                    emptyView.setVisibility(View.GONE);
                    ViewGroup inOutListView = getBinding().inOutList;
                    inOutListView.setVisibility(View.VISIBLE);
                }
                adapter.setItems(items);
                // The whole list is replaced, so the adapter is told that all of its data changed.
                adapter.notifyDataSetChanged();
                RecyclerView.LayoutManager layoutManager = getBinding().inOutList.getLayoutManager();
                if(layoutManager != null){
                    // Scrolls the list toward its end, using the item count as the target
                    // position.
                    layoutManager.smoothScrollToPosition(getBinding().inOutList, null, adapter.getItemCount());
                }
                ViewGroup loadingView = getBinding().loadingView;
                // A delivered Day also ends any loading state started by an event.
                loadingView.setVisibility(View.GONE);

            }
        });

        getViewModel().getEvents().observe(this, new Observer() {
            @Override
            public final void onChanged(Object value) {
                onChanged((Result)value);
            }

            public final void onChanged(Result result) {
                ViewGroup loadingView;
                // Loading shows the loading view, and Error or Successful hides it; any other
                // result leaves the view as it is.
                if(result instanceof Result.Loading){
                    loadingView = getBinding().loadingView;
                    loadingView.setVisibility(View.VISIBLE);
                }else {
                    if (!(result instanceof Result.Error) && !(result instanceof Result.Successful)) {
                        return;
                    }

                    loadingView = getBinding().loadingView;
                    loadingView.setVisibility(View.GONE);
                }



            }
        });
    }

    @Override public void bindViewModel() {
    }

    @Override public void setupViews() {
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(this.getString(R.string.calendar_activity));
        }

        actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        CalendarView calendarView = getBinding().calendar;
        Date date = Calendar.getInstance().getTime();
        // Setting the maximum date to now keeps future dates from being picked.
        calendarView.setMaxDate(date.getTime());
        getBinding().calendar.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
                @Override
                public final void onSelectedDayChange(CalendarView view, int year, int month, int dayOfMonth) {
                    Calendar cal = Calendar.getInstance();
                    // CalendarView's month is 0-based, as Calendar.set expects; the time of day is
                    // kept from now. DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), and
                    // WEEK_OF_YEAR follows the default locale's week rules.
                    cal.set(year, month, dayOfMonth);
                    int weekOfYear = cal.get(Calendar.WEEK_OF_YEAR);
                    int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
                    getViewModel().selectDay(weekOfYear, dayOfWeek);
                }
            });
        getBinding().sendWeek.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // Without the grant, the export is skipped here and started from
                    // onRequestPermissionsResult instead.
                    if (ensureStoragePermission()) {
                        getViewModel().exportToEmail();
                    }

                }
            });
        RecyclerView inOutList = getBinding().inOutList;
        inOutList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The adapter starts with an empty list and is filled by the selected-day observer.
        this.adapter = new ReportAdapter(new ArrayList<InOut>());
        inOutList = getBinding().inOutList;
        inOutList.setAdapter(this.adapter);
        this.setBannerAd(new BannerAdView(this, this.getString(R.string.tappx_key)));
        BannerAdView banner = this.getBannerAd();
        if (banner != null) {
            banner.setAdSize(BannerAdView.AdSize.SMART_BANNER);
        }

        // The container is cleared before the banner is added, so only one ad view is ever inside
        // it.
        getBinding().adView.removeAllViews();
        getBinding().adView.addView(this.getBannerAd());
        banner = this.getBannerAd();
        if (banner != null) {
            banner.loadAd();
        }

    }

    @Override
    public void loadData() {
        // Uses the same week and day computation as the date listener, applied to the current
        // date, so today's entries show first.
        Calendar cal = Calendar.getInstance();
        int weekOfYear = cal.get(Calendar.WEEK_OF_YEAR);
        int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
        this.getViewModel().selectDay(weekOfYear, dayOfWeek);
    }

    @Override
    public boolean onNavigateUp() {
        // Going up closes this activity instead of navigating to a parent.
        this.finish();
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked, whatever the request code. An empty array, as
        // when the request is interrupted, leads to no export.
        if (!(grantResults.length == 0) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            this.getViewModel().exportToEmail();
        }

    }

}
