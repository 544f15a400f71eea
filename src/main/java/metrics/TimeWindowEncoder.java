/*
 * Writes a TimeWindow object into an EncoderContext as startMs and endMs, tagged as protobuf
 * fields 1 and 2 with default encoding. Both descriptors are built once in the static block.
 * encode casts its arguments and adds start before end through the one shared instance.
 */
package metrics;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.HashMap;

import encoders.Encoder;
import encoders.EncoderContext;
import encoders.FieldDescriptor;
import model.TimeWindow;
import proto.ProtobufAnnotation;
import proto.ProtobufField;

/**
 * Encodes TimeWindow.
 */

public final class TimeWindowEncoder implements Encoder {
    public static final TimeWindowEncoder instance = new TimeWindowEncoder();

    public static final FieldDescriptor startMsDescriptor;

    public static final FieldDescriptor endMsDescriptor;

    static {
        ProtobufField.Visibility encoding = ProtobufField.Visibility.DEFAULT;
        Annotation startMsAnnotation = new ProtobufAnnotation(1, encoding);
        HashMap startMsProperties = new HashMap<>();
        startMsProperties.put(startMsAnnotation.annotationType(), startMsAnnotation);
        startMsDescriptor = new FieldDescriptor("startMs", ImmutableMaps.copyUnmodifiable(startMsProperties), null);
        Annotation endMsAnnotation = new ProtobufAnnotation(2, encoding);
        HashMap endMsProperties = new HashMap<>();
        endMsProperties.put(endMsAnnotation.annotationType(), endMsAnnotation);
        endMsDescriptor = new FieldDescriptor("endMs", ImmutableMaps.copyUnmodifiable(endMsProperties), null);
    }

    /**
     * The casts throw ClassCastException when value is not a TimeWindow or context is not an
     * EncoderContext.
     */
    @Override
    public void encode(Object value, Object context) throws IOException {
        TimeWindow timeWindow = (TimeWindow) value;
        EncoderContext encoderContext = (EncoderContext) context;
        // Start is added before end, matching field numbers 1 and 2.
        encoderContext.add(startMsDescriptor, timeWindow.startMs);
        encoderContext.add(endMsDescriptor, timeWindow.endMs);
    }
}
