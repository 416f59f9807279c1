/*
 * Shared base for the database-backed tests. It hands each test a new TimeRepository, the current
 * week and day numbers, blocking helpers for recording and reading entries, and await() for
 * results that land on the main thread later.
 */
package app.data;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import app.data.model.Day;
import app.data.model.InOut;
import app.data.rx.TimeRepository;

import com.mivonia.smalltime.domain.time.repository.local.WeekDatabase;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A fresh database per test; Room work stays off the main thread, so tests poll the main looper. */
@RunWith(RobolectricTestRunner.class)
public abstract class TimeTestBase {
    protected final Calendar now = Calendar.getInstance();
    /**
     * These use Calendar's WEEK_OF_YEAR and DAY_OF_WEEK numbering (Sunday 1 to Saturday 7), the
     * numbers the repository stores days under.
     */
    protected final int week = now.get(Calendar.WEEK_OF_YEAR), day = now.get(Calendar.DAY_OF_WEEK);
    protected Application app;
    protected TimeRepository repo;

    @Before
    public void setUp() {
        // Clearing the static instance forces a new database for this test's application instead
        // of reusing the previous test's.
        WeekDatabase.instance = null;
        app = RuntimeEnvironment.getApplication();
        repo = new TimeRepository(app);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    protected boolean record(long w, int d, long seconds) {
        // subscribeOn keeps Room off the calling thread while blockingFirst waits for the boolean,
        // which is false when the day doesn't exist.
        return repo.recordOperation(w, d, seconds).subscribeOn(Schedulers.io()).blockingFirst();
    }

    protected List<InOut> entries(long w, int d) {
        for (Day x : repo.checkWeek(w).subscribeOn(Schedulers.io()).blockingFirst().days) {
            if (x.dayDate == d) return x.inOuts;
        }
        // Null when the week has no day with that number.
        return null;
    }

    protected static void await(BooleanSupplier done) {
        // Polls up to 200 times with 20 ms sleeps, about 4 seconds, idling the main looper each
        // round so posted LiveData and view updates run. A final idle and assert fail the test if
        // the condition never held.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }
}
