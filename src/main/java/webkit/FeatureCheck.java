/*
 * Reports whether the installed WebView provider supports a feature. provider loads the provider's
 * factory by reflection and wraps it as a typed boundary proxy inside a DelegatingWrapper built
 * with the number 11. isSupported then searches that factory's feature list for the enum's feature
 * name.
 */
package webkit;

import java.lang.reflect.InvocationHandler;
import java.util.Arrays;

import app.wrapper.DelegatingWrapper;
import boundary.BoundaryProxies;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;

/** WebView features, each supported when the WebView provider lists it. */
public enum FeatureCheck {
    MESSAGE_PAYLOAD("WEB_MESSAGE_ARRAY_BUFFER");

    private final String feature;

    FeatureCheck(String feature) {
        this.feature = feature;
    }

    public boolean isSupported() {
        // The provider is looked up on every call, so each check repeats the reflection.
        return Arrays.asList(provider().getWebViewFeatures()).contains(feature);
    }

    /** The provider's factory, from the glue class the WebView package holds, looked up by name. */
    public static ProviderFactory provider() {
        try {
            // A static no-argument method is invoked, hence the null receiver; the result has to
            // be an InvocationHandler for the cast that follows.
            Object factory = Class.forName("org.chromium.support_lib_glue.SupportLibReflectionUtil")
                    .getDeclaredMethod("createWebViewProviderFactory").invoke(null);
            return new DelegatingWrapper(BoundaryProxies.cast(
                    WebViewProviderFactoryBoundaryInterface.class, (InvocationHandler) factory), 11);
        } catch (ReflectiveOperationException e) {
            // A missing class or method becomes one IllegalStateException that keeps the cause; a
            // ClassCastException is not caught here.
            throw new IllegalStateException("WebView provider not found", e);
        }
    }
}
