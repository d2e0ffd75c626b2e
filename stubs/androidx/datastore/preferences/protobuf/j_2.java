// Stand-in for the protobuf runtime's byte string.
package androidx.datastore.preferences.protobuf;

import com.google.protobuf.ByteString;

public final class j_2 {
    public final ByteString a;

    public j_2(byte[] bytes) {
        a = ByteString.copyFrom(bytes);
    }
}
