package metrics;

import java.io.IOException;

import encoders.Encoder;
import encoders.EncoderContext;
import encoders.FieldDescriptor;

/**
 * Top-level encoder that wraps the container's ClientMetrics under one field.
 */
public final class RootEncoder implements Encoder {
  public static final RootEncoder instance = new RootEncoder();

  /**
   * Built by name only, with no protobuf annotation, unlike the field descriptors in the other
   * encoders.
   */
  public static final FieldDescriptor clientMetricsDescriptor = FieldDescriptor.of("clientMetrics");

  @Override
  public void encode(Object value, Object context) throws IOException {
    ClientMetricsContainer data = (ClientMetricsContainer) value;
    EncoderContext encoderContext = (EncoderContext) context;
    encoderContext.add(clientMetricsDescriptor, data.getClientMetrics());
  }
}
