/*
 * Reads a Week by its week number, inserts one and returns its id, and updates one.
 */
package app.data.dao;

import app.data.model.Week;

public interface Dao {
    Week getWeek(long week);

    long insert(Week week);

    void update(Week week);
}
