// Stand-in for the protobuf runtime's minified parse exception: malformed wire-format bytes.
package h4;

public class ProtoParseException extends Exception {
    public ProtoParseException(String message, Throwable cause) {
        super(message, cause);
    }
}
