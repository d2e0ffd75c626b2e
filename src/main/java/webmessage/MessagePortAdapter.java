/*
 * Wraps a message port given as an InvocationHandler and holds it unchanged.
 */
package webmessage;

import java.lang.reflect.InvocationHandler;

public class MessagePortAdapter {
    public final InvocationHandler port;

    public MessagePortAdapter(InvocationHandler port) {
        this.port = port;
    }
}
