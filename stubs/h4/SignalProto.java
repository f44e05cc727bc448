// Stand-in for the minified signal message: parses the protobuf wire format through protobuf-java.
package h4;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UnknownFieldSet;

public final class SignalProto {
    private final UnknownFieldSet fields;

    private SignalProto(UnknownFieldSet fields) {
        this.fields = fields;
    }

    public static SignalProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return new SignalProto(UnknownFieldSet.parseFrom(data));
    }

    @Override
    public String toString() {
        return fields.toString();
    }
}
