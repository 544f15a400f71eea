/*
 * Writes a LogSourceMetrics object into an EncoderContext as a logSource field and a
 * logEventDropped field, numbered 1 and 2 with default encoding. Each descriptor is built once in
 * the static block from an unmodifiable map holding its protobuf annotation, keyed by annotation
 * type. encode casts its arguments, then adds the two fields in number order through the shared
 * instance.
 */
package metrics;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.HashMap;

import encoders.Encoder;
import encoders.EncoderContext;
import encoders.FieldDescriptor;
import model.LogSourceMetrics;
import proto.ProtobufAnnotation;
import proto.ProtobufField;

/**
 * Encodes LogSourceMetrics.
 */
public final class LogSourceMetricsEncoder implements Encoder {
    public static final LogSourceMetricsEncoder instance = new LogSourceMetricsEncoder();

    public static final FieldDescriptor logSourceDescriptor;

    public static final FieldDescriptor logEventDroppedDescriptor;

    static {
        // Both fields use this same default encoding; only the number tells them apart.
        ProtobufField.Visibility encoding = ProtobufField.Visibility.DEFAULT;
        Annotation logSourceAnnotation = new ProtobufAnnotation(1, encoding);
        HashMap logSourceProperties = new HashMap<>();
        logSourceProperties.put(logSourceAnnotation.annotationType(), logSourceAnnotation);
        logSourceDescriptor = new FieldDescriptor("logSource", ImmutableMaps.copyUnmodifiable(logSourceProperties), null);
        Annotation logEventDroppedAnnotation = new ProtobufAnnotation(2, encoding);
        HashMap logEventDroppedProperties = new HashMap<>();
        logEventDroppedProperties.put(logEventDroppedAnnotation.annotationType(), logEventDroppedAnnotation);
        logEventDroppedDescriptor = new FieldDescriptor("logEventDropped", ImmutableMaps.copyUnmodifiable(logEventDroppedProperties), null);
    }

    @Override
    public void encode(Object value, Object context) throws IOException {
        // The casts throw ClassCastException when value is not a LogSourceMetrics or context is
        // not an EncoderContext.
        LogSourceMetrics logSourceMetrics = (LogSourceMetrics) value;
        EncoderContext encoderContext = (EncoderContext) context;
        encoderContext.add(logSourceDescriptor, logSourceMetrics.logSource);
        encoderContext.add(logEventDroppedDescriptor, logSourceMetrics.logEventDropped);
    }
}
