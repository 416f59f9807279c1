/*
 * Checks request rules under Robolectric: HTTP cache headers becoming cache entries, queue order,
 * range limits on the targeting profile, hand-off of large Intent payloads, and screen-state
 * reporting. Cache expiry is measured against the time bracketed around each parse.
 */
package ads.core;

import static org.junit.Assert.*;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import ads.interstitial.TargetingInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.PriorityBlockingQueue;

import net.http.HttpDates;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdsRequestRulesTest {

    /**
     * before and after enclose the parse, because soft and hard TTLs are counted from the time of
     * parsing.
     */
    private long before;
    private long after;

    /**
     * Headers are given as name and value pairs, so an odd count throws
     * ArrayIndexOutOfBoundsException. A 200 response with an empty body goes through
     * CacheableRequest, and the entry is null when the response may not be cached.
     */
    private Cache.CacheEntry entry(String... headers) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < headers.length; i += 2) {
            map.put(headers[i], headers[i + 1]);
        }
        before = System.currentTimeMillis();
        Cache.CacheEntry entry = new CacheableRequest<>(new PingRequest("u", r -> { }, e -> { }))
                .parseNetworkResponse(new RawResponse(200, new byte[0], map, null, 0)).cacheEntry;
        after = System.currentTimeMillis();
        return entry;
    }

    private void assertSoftTtl(long maxAgeMillis, Cache.CacheEntry e) {
        // softTtl must equal now plus max-age for some now between before and after.
        assertTrue(e.softTtl >= before + maxAgeMillis && e.softTtl <= after + maxAgeMillis);
    }

    @Test
    public void cacheHeadersSetExpiry() {
        String date = "Tue, 15 Nov 1994 08:12:31 GMT";
        // The GMT date parses to 784887151000 ms, while text that does not parse, such as
        // "yesterday", gives 0.
        assertEquals(784887151000L, HttpDates.parseDate(date));
        assertEquals(0, HttpDates.parseDate("yesterday"));

        Cache.CacheEntry e = entry("Cache-Control", "max-age=60, stale-while-revalidate=30",
                "ETag", "x", "Date", date, "Last-Modified", date);
        // max-age=60 sets softTtl 60000 ms after parsing, and stale-while-revalidate=30 puts the
        // hard ttl 30000 ms beyond that.
        assertSoftTtl(60000, e);
        assertEquals(30000, e.ttl - e.softTtl);
        assertEquals("x", e.etag);
        assertEquals(784887151000L, e.serverDate);
        assertEquals(784887151000L, e.lastModified);
        // must-revalidate drops the stale window, so ttl equals softTtl.
        e = entry("Cache-Control", "max-age=60, stale-while-revalidate=30, must-revalidate");
        assertSoftTtl(60000, e);
        assertEquals(e.softTtl, e.ttl);
        // Without Cache-Control, the gap from Expires to Date (08:12:41 - 08:12:31 = 10 s) is
        // added to the current time.
        e = entry("Date", date, "Expires", "Tue, 15 Nov 1994 08:12:41 GMT");
        assertSoftTtl(10000, e);
        assertEquals(e.softTtl, e.ttl);
        // Expires at 08:12:21 is before Date at 08:12:31, so the entry is already expired and both
        // TTLs are 0.
        e = entry("Date", date, "Expires", "Tue, 15 Nov 1994 08:12:21 GMT");
        assertEquals(0, e.softTtl);
        assertEquals(0, e.ttl);
        // no-store, even with max-age, and no-cache both give no entry at all.
        assertNull(entry("Cache-Control", "max-age=60, no-store"));
        assertNull(entry("Cache-Control", "no-cache"));
    }

    @Test
    public void requestsRunByPriorityThenByOrderAdded() {
        // PriorityBlockingQueue polls by the requests' own ordering, so the loop below reveals
        // compareTo.
        PriorityBlockingQueue<BaseRequest<?>> queue = new PriorityBlockingQueue<>();
        List<RequestPriority> added = List.of(RequestPriority.LOW, RequestPriority.HIGH,
                RequestPriority.NORMAL, RequestPriority.IMMEDIATE, RequestPriority.HIGH);
        for (int i = 0; i < added.size(); i++) {
            PingRequest spec = new PingRequest("u" + i, r -> { }, e -> { });
            // A new PingRequest starts at LOW, so each priority here is set on purpose.
            assertEquals(RequestPriority.LOW, spec.priority);
            spec.priority = added.get(i);
            CacheableRequest<Void> request = new CacheableRequest<>(spec);
            // sequence records the order of adding and breaks ties between equal priorities.
            request.sequence = i;
            queue.add(request);
        }
        List<String> order = new ArrayList<>();
        while (!queue.isEmpty()) {
            BaseRequest<?> request = queue.poll();
            order.add(request.getPriority() + " " + request.url);
        }
        // IMMEDIATE comes first, and HIGH u1 precedes HIGH u4 because sequence 1 < 4. NORMAL u2
        // follows, then LOW u0 last although it was added first.
        assertEquals(List.of("IMMEDIATE u3", "HIGH u1", "HIGH u4", "NORMAL u2", "LOW u0"), order);
    }

    @Test
    public void profileKeepsOnlyValuesInRange() {
        TargetingInfo targeting = new TargetingInfo();
        // Each row reads {birthYear in, birthYear out, age in, age out}. Years from 1900 to 2100
        // and ages from 0 to 120 are kept, and anything else becomes -1, e.g. 2101 and 121 both
        // give -1.
        int[][] cases = {{1899, -1, -1, -1}, {1900, 1900, 0, 0}, {2100, 2100, 120, 120}, {2101, -1, 121, -1}};
        for (int[] c : cases) {
            targeting.birthYear = c[0];
            targeting.age = c[2];
            AdParams p = new AdProfileMapper().buildProfile("t", AdUnitType.BANNER, "img", targeting);
            assertEquals(c[1], p.birthYear);
            assertEquals(c[3], p.age);
            assertEquals("banner", p.format);
        }
        targeting.gender = TargetingInfo.Gender.FEMALE;
        targeting.maritalStatus = TargetingInfo.MaritalStatus.LIVING_COMMON;
        AdParams p = new AdProfileMapper().buildProfile("t", AdUnitType.INTERSTITIAL, "img", targeting);
        // FEMALE maps to "F" and LIVING_COMMON to "L"; below, UNKNOWN gender and a null status
        // both map to null.
        assertEquals("F", p.gender);
        assertEquals("L", p.maritalStatus);
        targeting.gender = TargetingInfo.Gender.UNKNOWN;
        targeting.maritalStatus = null;
        p = new AdProfileMapper().buildProfile("t", AdUnitType.INTERSTITIAL, "img", targeting);
        assertNull(p.gender);
        assertNull(p.maritalStatus);
    }

    @Test
    public void aLargePayloadTravelsByKeyAndIsReleasedOnceRead() {
        // largeExtras is static and shared, so counts are compared with the size found at the
        // start rather than with zero.
        int held = IpcExtras.largeExtras.size();
        String payload = "x".repeat(262145);
        Intent intent = new Intent();
        IpcExtras.putPayload(intent, payload);
        // putPayload parks the string in largeExtras, and getPayload returns it and removes it,
        // bringing the size back to held.
        assertEquals(held + 1, IpcExtras.largeExtras.size());
        assertEquals(payload, IpcExtras.getPayload(intent));
        assertEquals(held, IpcExtras.largeExtras.size());
    }

    @Test
    public void screenMonitorReportsEachChangeUntilUnregistered() {
        Application app = RuntimeEnvironment.getApplication();
        ScreenStateMonitor monitor = ScreenStateMonitor.ScreenMonitorFactory.getInstance().create(app);
        List<Boolean> seen = new ArrayList<>();
        monitor.setListener(seen::add);
        // The second SCREEN_OFF adds nothing, so the listener hears only real changes: false once,
        // then true on USER_PRESENT.
        for (String action : List.of(Intent.ACTION_SCREEN_OFF, Intent.ACTION_SCREEN_OFF, Intent.ACTION_USER_PRESENT)) {
            app.sendBroadcast(new Intent(action));
            shadowOf(Looper.getMainLooper()).idle();
        }
        // After unregister, a new SCREEN_OFF is not reported and the receiver is gone from the
        // app's registered receivers.
        monitor.unregister();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(false, true), seen);
        assertTrue(shadowOf(app).getRegisteredReceivers().stream().noneMatch(w -> w.broadcastReceiver == monitor.receiver));
    }
}
