/*
 * Holds a value together with the time it was set, and returns null once the value is older than
 * maxAgeMillis or was never set.
 */
package ads.core;

public class ExpiringValue<T> implements ValueHolder<T> {
    public final long maxAgeMillis;
    public T value;
    public long timestamp;

    @Override
    public T getValue() {
        T cachedValue;
        long cachedTime;
        synchronized (this) {
            cachedValue = this.value;
            cachedTime = timestamp;
        }

        // Math.abs also expires a value when the clock moves back. With maxAge 5000 and a value
        // set at 1000, a read at 7000 gives 6000 > 5000, so it returns null.
        boolean expired = cachedValue == null
                || cachedTime == 0
                || Math.abs(Clock.now() - cachedTime) > maxAgeMillis;

        return expired ? null : cachedValue;
    }

    @Override
    public void setValue(T value) {
        synchronized (this) {
            this.value = value;
            this.timestamp = Clock.now();
        }
    }

    public ExpiringValue(long maxAgeMillis) {
        // A negative age becomes 0, which keeps a value valid only while Clock.now() still equals
        // its timestamp.
        this.maxAgeMillis = maxAgeMillis < 0 ? 0 : maxAgeMillis;
    }
}
