/*
 * One callback per posted message, given the view, the source origin, the main-frame flag and a
 * reply proxy adapter.
 */
package messaging;

import android.net.Uri;
import android.webkit.WebView;

import webkit.ReplyProxyAdapter;

/** The app's listener for messages posted from a page. */
public interface PostMessageListener {
    void onPostMessage(WebView view, PostedMessage message, Uri sourceOrigin, boolean isMainFrame, ReplyProxyAdapter replyProxy);
}
