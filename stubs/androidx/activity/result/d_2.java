// Stand-in for a library builder, here of a scheduling ConfigValue: t delta, u max allowed delay, v flags.
package androidx.activity.result;

import java.util.Set;

import scheduling.ConfigValue;

public class d_2 {
    public Long t;
    public Long u;
    public Set v;

    public d_2(int kind) {}

    public ConfigValue j() {
        String missing = (t == null ? " delta" : "") + (u == null ? " maxAllowedDelay" : "") + (v == null ? " flags" : "");
        if (!missing.isEmpty()) throw new IllegalStateException("Missing required properties:" + missing);
        return new ConfigValue(t, u, v);
    }
}
