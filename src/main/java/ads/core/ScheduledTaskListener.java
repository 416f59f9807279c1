/*
 * Empty listener interface; it declares no methods at all.
 */
package ads.core;

public interface ScheduledTaskListener {
}
