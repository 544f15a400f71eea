/*
 * Writes a ClientMetrics object into an EncoderContext as four fields. The static block builds one
 * FieldDescriptor per field, each carrying a ProtobufAnnotation with its field number, 1 to 4 in
 * order, and default encoding, held in an unmodifiable map keyed by annotation type. encode casts
 * its arguments and adds each field under its descriptor. A single shared instance serves all
 * calls, since the encoder keeps no per-call state.
 */
package metrics;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.HashMap;

import encoders.Encoder;
import encoders.EncoderContext;
import encoders.FieldDescriptor;
import model.ClientMetrics;
import proto.ProtobufAnnotation;
import proto.ProtobufField;

/** Encodes ClientMetrics. */
public final class ClientMetricsEncoder implements Encoder {
  public static final ClientMetricsEncoder instance = new ClientMetricsEncoder();

  public static final FieldDescriptor windowDescriptor;

  public static final FieldDescriptor logSourceMetricsDescriptor;

  public static final FieldDescriptor globalMetricsDescriptor;

  public static final FieldDescriptor appNamespaceDescriptor;

  static {
    // All four fields share this default encoding; only the field number differs between them.
    ProtobufField.Visibility encoding = ProtobufField.Visibility.DEFAULT;
    Annotation windowAnnotation = new ProtobufAnnotation(1, encoding);
    HashMap windowProperties = new HashMap<>();
    // The map key is the annotation's own type, so each descriptor holds at most one annotation of
    // a given type.
    windowProperties.put(windowAnnotation.annotationType(), windowAnnotation);
    windowDescriptor = new FieldDescriptor("window", ImmutableMaps.copyUnmodifiable(windowProperties), null);
    Annotation logSourceMetricsAnnotation = new ProtobufAnnotation(2, encoding);
    HashMap logSourceMetricsProperties = new HashMap<>();
    logSourceMetricsProperties.put(logSourceMetricsAnnotation.annotationType(), logSourceMetricsAnnotation);
    logSourceMetricsDescriptor = new FieldDescriptor("logSourceMetrics", ImmutableMaps.copyUnmodifiable(logSourceMetricsProperties), null);
    Annotation globalMetricsAnnotation = new ProtobufAnnotation(3, encoding);
    HashMap globalMetricsProperties = new HashMap<>();
    globalMetricsProperties.put(globalMetricsAnnotation.annotationType(), globalMetricsAnnotation);
    globalMetricsDescriptor = new FieldDescriptor("globalMetrics", ImmutableMaps.copyUnmodifiable(globalMetricsProperties), null);
    Annotation appNamespaceAnnotation = new ProtobufAnnotation(4, encoding);
    HashMap appNamespaceProperties = new HashMap<>();
    appNamespaceProperties.put(appNamespaceAnnotation.annotationType(), appNamespaceAnnotation);
    appNamespaceDescriptor = new FieldDescriptor("appNamespace", ImmutableMaps.copyUnmodifiable(appNamespaceProperties), null);
  }

  @Override
  public void encode(Object value, Object context) throws IOException {
    ClientMetrics clientMetrics = (ClientMetrics) value;
    EncoderContext encoderContext = (EncoderContext) context;
    // Fields are added in field-number order, with window first.
    encoderContext.add(windowDescriptor, clientMetrics.window);
    encoderContext.add(logSourceMetricsDescriptor, clientMetrics.logSourceMetrics);
    encoderContext.add(globalMetricsDescriptor, clientMetrics.globalMetrics);
    encoderContext.add(appNamespaceDescriptor, clientMetrics.appNamespace);
  }
}
