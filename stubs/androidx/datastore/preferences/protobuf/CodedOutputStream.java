// Stand-in for the protobuf runtime's coded output, handing on to protobuf-javalite's CodedOutputStream.
package androidx.datastore.preferences.protobuf;

import java.io.IOException;

import app.wrapper.DelegatingWrapper;

public class CodedOutputStream {
    /** The writer linked back to this output. */
    public DelegatingWrapper wrapper;
    private final com.google.protobuf.CodedOutputStream out;

    /**
     * Wraps a javalite stream here, whereas the runtime's CodedOutputStream is abstract and
     * obtained through newInstance.
     */
    public CodedOutputStream(com.google.protobuf.CodedOutputStream out) {
        this.out = out;
    }

    public void writeBool(int field, boolean value) throws IOException {
        out.writeBool(field, value);
    }

    public void writeBytes(int field, ByteString value) throws IOException {
        out.writeBytes(field, value.bytes);
    }

    public void writeFixed32(int field, int value) throws IOException {
        out.writeFixed32(field, value);
    }

    public void writeFixed64(int field, long value) throws IOException {
        out.writeFixed64(field, value);
    }

    public void writeInt32(int field, int value) throws IOException {
        out.writeInt32(field, value);
    }

    /** A length-delimited message, its fields written through the schema into a buffer first. */
    public void writeMessage(int field, MessageLite message, Schema schema) throws IOException {
        com.google.protobuf.ByteString.Output buffer = com.google.protobuf.ByteString.newOutput();
        CodedOutputStream nested = new CodedOutputStream(com.google.protobuf.CodedOutputStream.newInstance(buffer));
        schema.writeTo(message, new DelegatingWrapper(nested));
        nested.out.flush();
        out.writeBytes(field, buffer.toByteString());
    }

    public void writeTag(int field, int wireType) throws IOException {
        out.writeTag(field, wireType);
    }

    public void writeUInt32(int field, int value) throws IOException {
        out.writeUInt32(field, value);
    }

    public void writeUInt64(int field, long value) throws IOException {
        out.writeUInt64(field, value);
    }
}
