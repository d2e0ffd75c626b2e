// Stand-in for the WebView provider's glue, which Android loads from the WebView package. The provider
// itself is not rebuilt: each of its handlers answers the boundary methods by name.
package org.chromium.support_lib_glue;

import java.lang.reflect.InvocationHandler;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

public final class SupportLibReflectionUtil {
    /** The features the provider supports. A test may change them. */
    public static String[] features = {"WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER"};

    public static InvocationHandler createWebViewProviderFactory() {
        // Every createWebView call returns the same handler whatever WebView it is given, whereas
        // Chromium's glue returns a provider for each WebView.
        return answering("createWebView", answering(), "getStatics", answering(), "getSupportedFeatures", features);
    }

    /** A message a page posts: payload type 0 for a String, 1 for a byte[], 2 for anything else. */
    public static InvocationHandler createWebMessage(Object data) {
        int type = data instanceof String ? 0 : data instanceof byte[] ? 1 : 2;
        InvocationHandler payload = answering("getType", type, "getAsString", data, "getAsArrayBuffer", data);
        return answering("getData", type == 0 ? data : null, "getPorts", new InvocationHandler[0], "getMessagePayload", payload);
    }

    /** A page's reply proxy, which makes its peer once and keeps it. */
    public static InvocationHandler createReplyProxy() {
        Object[] peer = new Object[1];
        return (proxy, method, args) -> {
            if (peer[0] == null) peer[0] = ((Callable<?>) args[0]).call();
            return peer[0];
        };
    }

    private static InvocationHandler answering(Object... namesAndAnswers) {
        Map<Object, Object> answers = new HashMap<>();
        for (int i = 0; i < namesAndAnswers.length; i += 2) answers.put(namesAndAnswers[i], namesAndAnswers[i + 1]);
        return (proxy, method, args) -> answers.get(method.getName());
    }
}
