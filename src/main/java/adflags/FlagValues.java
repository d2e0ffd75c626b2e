/*
 * Map of flag overrides keyed by AdFlag; a flag that was never set reads as its default.
 */
package adflags;

import java.util.HashMap;
import java.util.Map;

public class FlagValues {
    private final Map<AdFlag, Object> values = new HashMap<>();

    public Object getValue(AdFlag flag) {
        // This tests containsKey rather than null, so a stored null stays null instead of falling
        // back to the default.
        return values.containsKey(flag) ? values.get(flag) : flag.defaultValue;
    }

    public void setValue(AdFlag flag, Object value) {
        values.put(flag, value);
    }
}
