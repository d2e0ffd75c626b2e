/*
 * Wraps the provider's reply proxy boundary; PeerFactory makes these and PostMessageListener
 * receives them.
 */
package webkit;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

public class ReplyProxyAdapter {
    public final JsReplyProxyBoundaryInterface boundary;

    public ReplyProxyAdapter(JsReplyProxyBoundaryInterface boundary) {
        this.boundary = boundary;
    }
}
