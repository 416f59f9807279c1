/*
 * One entry and exit pair of a day, with its id. It reaches the database only inside a Day, so it
 * is stored as part of the week's days JSON. Every field is public, and getters exist for the two
 * times and the total.
 */
package app.data.model;

/** Times are seconds since local midnight; total is the day's running total at this entry. */
public class InOut {
    public long id;
    public long iTime;
    public long oTime;
    public long total;

    public InOut(long id, long iTime, long oTime, long total) {
        this.id = id;
        this.iTime = iTime;
        this.oTime = oTime;
        this.total = total;
    }

    public long getITime() {
        return iTime;
    }

    public long getOTime() {
        return oTime;
    }

    public long getTotal() {
        return total;
    }
}
