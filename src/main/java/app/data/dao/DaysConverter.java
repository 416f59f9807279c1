/*
 * Converts a day list to JSON text and back with a fresh Gson for each call; Room applies these
 * converters to the days column.
 */
package app.data.dao;

import androidx.room.TypeConverter;

import app.data.model.Day;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/** The days column is stored as Gson JSON text. */
public final class DaysConverter {
    @TypeConverter
    public static String fromDays(ArrayList<Day> days) {
        // A null list becomes the JSON text null, which toDays turns back into null.
        return new Gson().toJson(days);
    }

    @TypeConverter
    public static ArrayList<Day> toDays(String days) {
        // The TypeToken keeps the element type, so elements come back as Day objects rather than
        // maps.
        return new Gson().fromJson(days, new TypeToken<ArrayList<Day>>() { }.getType());
    }
}
