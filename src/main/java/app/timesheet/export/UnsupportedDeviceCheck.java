package app.timesheet.export;

import android.os.Build;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Devices below Lollipop get the HSSF workbook instead of the XSSF one
public final class UnsupportedDeviceCheck extends Lambda implements Function0 {
    public static final UnsupportedDeviceCheck INSTANCE = new UnsupportedDeviceCheck();

    @Override
    public Object invoke() {
        // True means API level below 21, which selects the HSSF workbook.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP;
    }

    public UnsupportedDeviceCheck() {
        super(0);
    }
}
