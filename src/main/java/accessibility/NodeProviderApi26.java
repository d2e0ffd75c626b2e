/*
 * Only a constructor: node creation, focus lookup and actions all come from the inherited methods,
 * using the wrapper passed up.
 */
package accessibility;

import app.wrapper.DelegatingWrapper;

/** The provider's API 26 form; the wrapper adds no extra data, so it behaves as the legacy one. */
public class NodeProviderApi26 extends NodeProviderLegacy {
    public NodeProviderApi26(DelegatingWrapper wrapper) {
        super(wrapper);
    }
}
