package webmessage;

import java.lang.reflect.InvocationHandler;

/** The app's side of a message port. */
public class MessagePortAdapter {
    public final InvocationHandler port;

    public MessagePortAdapter(InvocationHandler port) {
        this.port = port;
    }
}
