/*
 * Provides one process-wide Room database named week_database that exposes a WeekDao. The static
 * getInstance forwards to Companion, which builds the database lazily on the first call. It stores
 * the result in the volatile instance field, which later calls read without taking the lock.
 */
package com.mivonia.smalltime.domain.time.repository.local;

import android.content.Context;

import app.data.dao.WeekDao;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class WeekDatabase extends RoomDatabase {
    public abstract WeekDao weekDao();
    //Companion
    public static volatile WeekDatabase instance;
    public static final Companion Companion = new Companion(null);
    public static WeekDatabase getInstance(Context context) { return Companion.getInstance(context); }
    public static final class Companion {
            public final WeekDatabase getInstance(Context context){
                // Double-checked locking: the unlocked read skips the lock once the database
                // exists, and volatile makes the built database visible to other threads.
                if(instance == null){
                    synchronized (this){
                        // Building from the application context keeps the database free of any
                        // reference to a short-lived caller context such as an Activity.
                        Context applicationContext = context.getApplicationContext();
                        if ("week_database".trim().length() == 0) {
                            throw new IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
                        }
                        RoomDatabase.Builder<WeekDatabase> builder = Room.databaseBuilder(applicationContext, WeekDatabase.class, "week_database");
                        // When no migration path is registered between schema versions, Room drops
                        // and recreates the tables, so stored weeks are lost.
                        builder.fallbackToDestructiveMigration();
                        // A second caller that waited on the lock keeps the first one's database.
                        if (instance == null) {
                            instance = builder.build();
                        }
                    }
                }
                // Reads the volatile field once into a local and throws a NullPointerException if
                // it is still null.
                WeekDatabase kotlinNotNull = instance;
                if (kotlinNotNull == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                return kotlinNotNull;
            }
            public Companion(DefaultConstructorMarker marker){
        }
    }


}
