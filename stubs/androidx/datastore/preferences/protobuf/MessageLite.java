// Stand-in for the protobuf runtime's message type.
package androidx.datastore.preferences.protobuf;

/**
 * Declares nothing, unlike the runtime's MessageLite, which serializes itself and reports its
 * size.
 */
public interface MessageLite {}
