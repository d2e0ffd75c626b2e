/*
 * Bridges the framework's accessibility queries to a DelegatingWrapper. Each override passes its
 * ids straight through to the wrapper. Node results come back as NodeInfo holders, which unwrap
 * turns into framework objects. The only state kept is the wrapper, so calls may arrive in any
 * order.
 */
package accessibility;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import app.wrapper.DelegatingWrapper;

/** The framework node provider; it asks the wrapper for node info, focus and actions. */
public class NodeProviderLegacy extends AccessibilityNodeProvider {
    final DelegatingWrapper wrapper;

    public NodeProviderLegacy(DelegatingWrapper wrapper) {
        this.wrapper = wrapper;
    }

    /**
     * Null-tolerant, so a wrapper that has no node for an id yields null instead of throwing.
     */
    static AccessibilityNodeInfo unwrap(NodeInfo node) {
        return node == null ? null : node.info;
    }

    @Override
    public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        return unwrap(wrapper.createNodeInfo(virtualViewId));
    }

    @Override
    public AccessibilityNodeInfo findFocus(int focus) {
        // The focus type is passed as the id to createStub; the test expects null here when the
        // wrapper has no override.
        return unwrap(wrapper.createStub(focus));
    }

    @Override
    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return wrapper.handleTransaction(virtualViewId, action, arguments);
    }
}
