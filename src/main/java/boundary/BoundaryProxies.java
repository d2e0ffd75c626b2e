/*
 * Builds dynamic proxies so an InvocationHandler can be used where a typed boundary interface is
 * expected.
 */
package boundary;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

public final class BoundaryProxies {
    private BoundaryProxies() {}

    /** A proxy of the boundary interface whose calls go to the handler. */
    public static <T> T cast(Class<T> boundary, InvocationHandler handler) {
        // The proxy class is defined in this class's loader and implements exactly the one
        // boundary interface, so the final cast cannot fail.
        return boundary.cast(Proxy.newProxyInstance(BoundaryProxies.class.getClassLoader(), new Class<?>[] {boundary}, handler));
    }
}
