/*
 * One row of week_table, holding an id, a week number and days, which DaysConverter stores as JSON
 * text.
 */
package app.data.model;

import java.util.ArrayList;

public class Week {
    public long id;
    public long week;
    public ArrayList<Day> days;

    public Week(long id, long week, ArrayList<Day> days) {
        this.id = id;
        this.week = week;
        this.days = days;
    }
}
