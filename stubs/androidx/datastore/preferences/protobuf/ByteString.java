// Stand-in for the protobuf runtime's byte string.
package androidx.datastore.preferences.protobuf;

public final class ByteString {
    public final com.google.protobuf.ByteString bytes;

    /**
     * A public constructor here; the runtime's ByteString is abstract and built by factories such
     * as copyFrom.
     */
    public ByteString(byte[] bytes) {
        this.bytes = com.google.protobuf.ByteString.copyFrom(bytes);
    }
}
