// Stand-in for a library builder, here of a SchedulerConfig: t the clock, u the config of each priority.
package com.google.android.gms.internal.measurement;

import java.util.HashMap;

public class j5_2 {
    public Object t;
    public Object u;

    public j5_2(int kind, Object value) {
        t = value;
        if (kind == 21) u = new HashMap<>();
    }
}
