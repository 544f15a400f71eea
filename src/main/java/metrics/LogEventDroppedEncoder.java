/*
 * Writes a LogEventDropped object into an EncoderContext as two fields, a count and a reason.
 * Static descriptors tag them as protobuf fields 1 and 3 with default encoding, and number 2 is
 * not used here. encode adds both fields in that order through the one shared instance.
 */
package metrics;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.HashMap;

import encoders.Encoder;
import encoders.EncoderContext;
import encoders.FieldDescriptor;
import model.LogEventDropped;
import proto.ProtobufAnnotation;
import proto.ProtobufField;

/**
 * Encodes LogEventDropped.
 */
public final class LogEventDroppedEncoder implements Encoder {
    public static final LogEventDroppedEncoder instance = new LogEventDroppedEncoder();

    public static final FieldDescriptor eventsDroppedCountDescriptor;

    public static final FieldDescriptor reasonDescriptor;

    static {
        ProtobufField.Visibility encoding = ProtobufField.Visibility.DEFAULT;
        Annotation eventsDroppedCountAnnotation = new ProtobufAnnotation(1, encoding);
        HashMap eventsDroppedCountProperties = new HashMap<>();
        eventsDroppedCountProperties.put(eventsDroppedCountAnnotation.annotationType(), eventsDroppedCountAnnotation);
        eventsDroppedCountDescriptor = new FieldDescriptor("eventsDroppedCount", ImmutableMaps.copyUnmodifiable(eventsDroppedCountProperties), null);
        // The reason field is numbered 3, not 2, so its tag differs from its position in this
        // encoder.
        Annotation reasonAnnotation = new ProtobufAnnotation(3, encoding);
        HashMap reasonProperties = new HashMap<>();
        reasonProperties.put(reasonAnnotation.annotationType(), reasonAnnotation);
        reasonDescriptor = new FieldDescriptor("reason", ImmutableMaps.copyUnmodifiable(reasonProperties), null);
    }

    @Override
    public void encode(Object value, Object context) throws IOException {
        // The casts throw ClassCastException on any other value or context type.
        LogEventDropped logEventDropped = (LogEventDropped) value;
        EncoderContext encoderContext = (EncoderContext) context;
        encoderContext.add(eventsDroppedCountDescriptor, logEventDropped.eventsDroppedCount);
        encoderContext.add(reasonDescriptor, logEventDropped.reason);
    }
}
