// Stand-in for a library builder, here of a scheduling ConfigValue.
package androidx.activity.result;

import java.util.Set;

import scheduling.ConfigValue;

public class ConfigValueBuilder {
    public Long delta;
    public Long maxAllowedDelay;
    public Set flags;

    public ConfigValueBuilder(int kind) {}

    public ConfigValue build() {
        String missing = (delta == null ? " delta" : "") + (maxAllowedDelay == null ? " maxAllowedDelay" : "") + (flags == null ? " flags" : "");
        if (!missing.isEmpty()) throw new IllegalStateException("Missing required properties:" + missing);
        return new ConfigValue(delta, maxAllowedDelay, flags);
    }
}
