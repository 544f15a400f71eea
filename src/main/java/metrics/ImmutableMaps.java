/*
 * Returns an unmodifiable copy, so later edits to the source map never show through.
 */
package metrics;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ImmutableMaps {

  public static Map copyUnmodifiable(HashMap map) {
    return Collections.unmodifiableMap(new HashMap(map));
  }
}
