/*
 * A day with an id, a date number, a time, a name and its list of InOut entries. All fields are
 * public and mutable, and getDayDate exposes dayDate.
 */
package app.data.model;

import java.util.ArrayList;

public class Day {
    public long id;
    public int dayDate;
    public long time;
    public String name;
    public ArrayList<InOut> inOuts;

    public Day(long id, int dayDate, long time, String name, ArrayList<InOut> inOuts) {
        this.id = id;
        this.dayDate = dayDate;
        this.time = time;
        this.name = name;
        this.inOuts = inOuts;
    }

    public int getDayDate() {
        return dayDate;
    }
}
