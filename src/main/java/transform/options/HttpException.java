package transform.options;

import java.io.IOException;

/** An IOException whose message includes a status code. */
public final class HttpException extends IOException {

  public HttpException(String message, int statusCode, Throwable cause) {
    // For example, ("Not found", 404) gives "Not found, status code: 404". The code is not kept as
    // a field.
    super(message + ", status code: " + statusCode, cause);
  }
}
