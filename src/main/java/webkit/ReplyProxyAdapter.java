package webkit;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

/** The app's side of a page's reply proxy. */
public class ReplyProxyAdapter {
    public final JsReplyProxyBoundaryInterface boundary;

    public ReplyProxyAdapter(JsReplyProxyBoundaryInterface boundary) {
        this.boundary = boundary;
    }
}
