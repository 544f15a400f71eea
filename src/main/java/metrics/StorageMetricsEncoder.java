/*
 * Writes a StorageMetrics object into an EncoderContext as currentCacheSizeBytes and
 * maxCacheSizeBytes, tagged as protobuf fields 1 and 2 with default encoding. The static block
 * builds both descriptors once, each from an unmodifiable map holding its annotation keyed by
 * annotation type. encode casts its arguments and adds the two sizes in field order. One shared
 * instance serves all calls.
 */
package metrics;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.HashMap;

import encoders.Encoder;
import encoders.EncoderContext;
import encoders.FieldDescriptor;
import model.StorageMetrics;
import proto.ProtobufAnnotation;
import proto.ProtobufField;

/**
 * Encodes StorageMetrics.
 */
public final class StorageMetricsEncoder implements Encoder {
    public static final StorageMetricsEncoder instance = new StorageMetricsEncoder();

    public static final FieldDescriptor currentCacheSizeBytesDescriptor;

    public static final FieldDescriptor maxCacheSizeBytesDescriptor;

    static {
        ProtobufField.Visibility encoding = ProtobufField.Visibility.DEFAULT;
        Annotation currentCacheSizeBytesAnnotation = new ProtobufAnnotation(1, encoding);
        // A fresh HashMap per field keeps each descriptor's properties separate, and the copy made
        // by ImmutableMaps means later changes to this local map would not reach the descriptor.
        HashMap currentCacheSizeBytesProperties = new HashMap<>();
        currentCacheSizeBytesProperties.put(currentCacheSizeBytesAnnotation.annotationType(), currentCacheSizeBytesAnnotation);
        currentCacheSizeBytesDescriptor = new FieldDescriptor("currentCacheSizeBytes", ImmutableMaps.copyUnmodifiable(currentCacheSizeBytesProperties), null);
        Annotation maxCacheSizeBytesAnnotation = new ProtobufAnnotation(2, encoding);
        HashMap maxCacheSizeBytesProperties = new HashMap<>();
        maxCacheSizeBytesProperties.put(maxCacheSizeBytesAnnotation.annotationType(), maxCacheSizeBytesAnnotation);
        maxCacheSizeBytesDescriptor = new FieldDescriptor("maxCacheSizeBytes", ImmutableMaps.copyUnmodifiable(maxCacheSizeBytesProperties), null);
    }

    @Override
    public void encode(Object value, Object context) throws IOException {
        StorageMetrics storageMetrics = (StorageMetrics) value;
        EncoderContext encoderContext = (EncoderContext) context;
        encoderContext.add(currentCacheSizeBytesDescriptor, storageMetrics.currentCacheSizeBytes);
        encoderContext.add(maxCacheSizeBytesDescriptor, storageMetrics.maxCacheSizeBytes);
    }
}
