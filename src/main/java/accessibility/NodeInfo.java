/*
 * Carries one framework AccessibilityNodeInfo from the wrapper to the node provider, which unwraps
 * it.
 */
package accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

public class NodeInfo {
    public final AccessibilityNodeInfo info;

    public NodeInfo(AccessibilityNodeInfo info) {
        this.info = info;
    }
}
