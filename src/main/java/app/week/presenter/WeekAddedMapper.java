package app.week.presenter;

import e.b.b_2;
import e.b.i.c_2;

import g.m.c.h_2;

public final class WeekAddedMapper<T, R> implements c_2 {
    public static final WeekAddedMapper INSTANCE = new WeekAddedMapper<>();

    public Object a(Object obj) {
        Boolean bool = (Boolean) obj;
        if (bool != null) {
            return b_2.a(bool);
        }
        h_2.a("added");
        throw null;
    }
}
