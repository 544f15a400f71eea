/*
 * Writes a GlobalMetrics object into an EncoderContext as its single storageMetrics field. That
 * field uses a static descriptor tagged as protobuf field 1 with default encoding. One shared
 * instance serves every call.
 */
package metrics;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.HashMap;

import encoders.Encoder;
import encoders.EncoderContext;
import encoders.FieldDescriptor;
import model.GlobalMetrics;
import proto.ProtobufAnnotation;
import proto.ProtobufField;

/**
 * Encodes GlobalMetrics.
 */
public final class GlobalMetricsEncoder implements Encoder {
    public static final GlobalMetricsEncoder instance = new GlobalMetricsEncoder();

    public static final FieldDescriptor storageMetricsDescriptor;

    static {
        ProtobufField.Visibility encoding = ProtobufField.Visibility.DEFAULT;
        Annotation storageMetricsAnnotation = new ProtobufAnnotation(1, encoding);
        // The annotation is stored under its own annotation type, then copied into an unmodifiable
        // map, so the descriptor's properties cannot change after setup.
        HashMap storageMetricsProperties = new HashMap<>();
        storageMetricsProperties.put(storageMetricsAnnotation.annotationType(), storageMetricsAnnotation);
        storageMetricsDescriptor = new FieldDescriptor("storageMetrics", ImmutableMaps.copyUnmodifiable(storageMetricsProperties), null);
    }

    @Override
    public void encode(Object value, Object context) throws IOException {
        GlobalMetrics globalMetrics = (GlobalMetrics) value;
        EncoderContext encoderContext = (EncoderContext) context;
        encoderContext.add(storageMetricsDescriptor, globalMetrics.storageMetrics);
    }
}
