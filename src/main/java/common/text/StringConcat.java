/*
 * String helpers: a StringBuilder that starts with the given text, and joining two strings.
 */
package common.text;

public class StringConcat {
    public static StringBuilder builder(String start) {
        return new StringBuilder(start);
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
