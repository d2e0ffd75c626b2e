/*
 * Exactly one of data and arrayBuffer is set, chosen by the constructor used; the other is null.
 */
package messaging;

/** A message a page posted: text or an array buffer. */
public class PostedMessage {
    public final String data;
    public final byte[] arrayBuffer;

    public PostedMessage(String data) {
        this.data = data;
        this.arrayBuffer = null;
    }

    public PostedMessage(byte[] arrayBuffer) {
        this.data = null;
        this.arrayBuffer = arrayBuffer;
    }
}
