// Stand-in for a library builder, here of a SchedulerConfig: its clock and the config of each priority.
package com.google.android.gms.internal.measurement;

import java.util.HashMap;
import java.util.Map;

import time.Clock;

public class SchedulerConfigBuilder {
    public Clock clock;
    public Map values;

    public SchedulerConfigBuilder(int kind, Clock clock) {
        this.clock = clock;
        if (kind == 21) values = new HashMap<>();
    }
}
