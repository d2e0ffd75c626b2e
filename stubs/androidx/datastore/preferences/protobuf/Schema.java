// Stand-in for the protobuf runtime's schema: writes a message's fields through a writer.
package androidx.datastore.preferences.protobuf;

import java.io.IOException;

import app.wrapper.DelegatingWrapper;

public interface Schema {
    /**
     * Takes a DelegatingWrapper here, where the runtime's Schema writes through its own Writer
     * interface.
     */
    void writeTo(MessageLite message, DelegatingWrapper writer) throws IOException;
}
