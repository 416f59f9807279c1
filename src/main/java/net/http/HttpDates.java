/*
 * Turns HTTP header dates into epoch milliseconds for the code that works out expiry times.
 */
package net.http;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

public class HttpDates {

    /** RFC 1123 date as epoch milliseconds; 0 when it does not parse. */
    public static long parseDate(String date) {
        // A new formatter is made on every call because SimpleDateFormat holds mutable state.
        // Locale.US lets the English day and month names parse on any device.
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        try {
            return format.parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
