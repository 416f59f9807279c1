/*
 * Defines a mutable holder with a getter and a setter for one value.
 */
package ads.core;

public interface ValueHolder<T> {
    T getValue();
    void setValue(T value);
}
