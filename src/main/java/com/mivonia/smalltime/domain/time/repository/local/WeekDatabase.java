package com.mivonia.smalltime.domain.time.repository.local;

import android.content.Context;

import app.data.dao.WeekDao;

import b.u.i_2;

import g.m.c.f_2;
import g.m.c.h_2;

public abstract class WeekDatabase extends i_2 {
    public abstract WeekDao weekDao();
    //Companion
    public static volatile WeekDatabase instance;
    public static final Companion Companion = new Companion(null);
    public static final class Companion {
            /**
             * Builds the database lazily from the application context, so the shared instance
             * never holds on to the passed Activity or other short-lived context.
             */
            public final WeekDatabase getInstance(Context context){
                if(instance == null){
                    synchronized (this){
                        Context applicationContext = context.getApplicationContext();
                        // The name is a non-empty constant, so this check never throws.
                        if ("week_database".trim().length() == 0) {
                            throw new IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
                        }
                        i_2.a_2 builder = new i_2.a_2<>(applicationContext, WeekDatabase.class, "week_database");
                        builder.k = false;
                        builder.l = true;
                        instance = (WeekDatabase) builder.a();
                    }
                }
                // Reads the volatile field once, so the null check and the return see the same
                // value.
                WeekDatabase kotlinNotNull = instance;
                if (kotlinNotNull == null) {
                    h_2.a();
                    throw null;
                }
                return kotlinNotNull;
            }
            public Companion(f_2 marker){
        }
    }


}
