// Stand-in for the protobuf runtime's coded output, handing on to protobuf-javalite's CodedOutputStream.
package androidx.datastore.preferences.protobuf;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

import app.wrapper.DelegatingWrapper;

public class q_2 {
    /** The writer linked back to this output. */
    public DelegatingWrapper c;
    private final CodedOutputStream out;

    public q_2(CodedOutputStream out) {
        this.out = out;
    }

    public void G(int field, boolean value) throws IOException {
        out.writeBool(field, value);
    }

    public void I(int field, j_2 value) throws IOException {
        out.writeBytes(field, value.a);
    }

    public void K(int field, int value) throws IOException {
        out.writeFixed32(field, value);
    }

    public void M(int field, long value) throws IOException {
        out.writeFixed64(field, value);
    }

    public void O(int field, int value) throws IOException {
        out.writeInt32(field, value);
    }

    /** A length-delimited message, its fields written through the schema into a buffer first. */
    public void Q(int field, b_2 message, k1_2 schema) throws IOException {
        ByteString.Output buffer = ByteString.newOutput();
        q_2 nested = new q_2(CodedOutputStream.newInstance(buffer));
        schema.c(message, new DelegatingWrapper(nested));
        nested.out.flush();
        out.writeBytes(field, buffer.toByteString());
    }

    public void U(int field, int wireType) throws IOException {
        out.writeTag(field, wireType);
    }

    public void V(int field, int value) throws IOException {
        out.writeUInt32(field, value);
    }

    public void X(int field, long value) throws IOException {
        out.writeUInt64(field, value);
    }
}
