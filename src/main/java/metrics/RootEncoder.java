/*
 * Encodes the root ProtoEncoderDoNotUse object as one clientMetrics field. It uses a plain
 * Firebase FieldDescriptor that carries no protobuf annotation, unlike the numbered descriptors
 * elsewhere in this package.
 */
package metrics;

import java.io.IOException;

import com.google.android.datatransport.runtime.ProtoEncoderDoNotUse;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class RootEncoder implements ObjectEncoder {
  public static final RootEncoder instance = new RootEncoder();

  public static final FieldDescriptor clientMetricsDescriptor = FieldDescriptor.of("clientMetrics");

  @Override
  public void encode(Object value, Object context) throws IOException {
    // The casts throw ClassCastException for any other value or context type.
    ProtoEncoderDoNotUse data = (ProtoEncoderDoNotUse) value;
    ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
    encoderContext.add(clientMetricsDescriptor, data.getClientMetrics());
  }
}
