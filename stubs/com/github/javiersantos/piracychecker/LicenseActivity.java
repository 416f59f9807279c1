// Stand-in for the licence library's licence screen: the unlicensed title and description in the colours passed in.
package com.github.javiersantos.piracychecker;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivonia.smalltime.R;

public class LicenseActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int[] colors = getIntent().getIntArrayExtra("colors");
        getWindow().setStatusBarColor(getResources().getColor(colors[1]));
        if (getIntent().getBooleanExtra("light", false)) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(48, 48, 48, 48);
        layout.setBackgroundColor(getResources().getColor(colors[0]));
        for (int text : new int[]{R.string.app_unlicensed, R.string.app_unlicensed_description}) {
            TextView view = new TextView(this);
            view.setText(text);
            view.setTextColor(Color.WHITE);
            view.setTextSize(text == R.string.app_unlicensed ? 22 : 16);
            layout.addView(view);
        }
        setContentView(layout);
    }
}
