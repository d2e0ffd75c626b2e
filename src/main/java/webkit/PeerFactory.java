/*
 * Callable that wraps its boundary object in a ReplyProxyAdapter when called. The boundary must
 * also implement JsReplyProxyBoundaryInterface or the cast throws.
 */
package webkit;

import java.util.concurrent.Callable;

import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface;
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

/** Makes the app-side peer of a provider object; kind 0, the only one, makes a reply proxy's adapter. */
public class PeerFactory implements Callable<Object> {
    private final IsomorphicObjectBoundaryInterface boundary;

    public PeerFactory(IsomorphicObjectBoundaryInterface boundary, int kind) {
        this.boundary = boundary;
    }

    @Override
    public Object call() {
        // Each call builds a new adapter around the same boundary object.
        return new ReplyProxyAdapter((JsReplyProxyBoundaryInterface) boundary);
    }
}
