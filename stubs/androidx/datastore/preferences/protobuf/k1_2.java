// Stand-in for the protobuf runtime's schema: writes a message's fields through a writer.
package androidx.datastore.preferences.protobuf;

import java.io.IOException;

import app.wrapper.DelegatingWrapper;

public interface k1_2 {
    void c(b_2 message, DelegatingWrapper writer) throws IOException;
}
