package text;

/** The string concatenation the app's data-binding mapper calls for its error messages. */
public final class Strings {
  private Strings() {
  }

  public static String concat(String prefix, Object value) {
    return prefix + value;
  }
}
