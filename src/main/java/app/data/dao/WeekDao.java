/*
 * Extends Dao with a LiveData read of one week that follows table changes.
 */
package app.data.dao;

import androidx.lifecycle.LiveData;

import app.data.model.Week;

public interface WeekDao extends Dao {
    LiveData<Week> observeWeek(long week);
}
