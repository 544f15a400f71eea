package transform.options;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.util.Objects;

/**
 * An immutable key for an option with a default value.
 *
 * <p>{@link #equals(Object)} and {@link #hashCode()} are only dependent on {@link #key}
 * and not on {@link #defaultValue} so any two options with the same key string are
 * equal even if they have different default values.
 *
 * @param <T> The type of the value for the key.
 */
public final class Option<T> {
  public final T defaultValue;
  public final String key;
  /**
   * Filled lazily by Options.updateDiskCacheKey and volatile so other threads see the array. A
   * racing second fill writes equal bytes.
   */
  public volatile byte[] keyBytes;
  public final Updater<T> updater;

  /**
   * Shared no-op updater. Options that use it never change the disk cache key.
   */
  public static final Updater<Object> EMPTY_UPDATER =
      new Updater<Object>() {
        @Override
        public void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {
          // Do nothing.
        }
      };

  /**
   * Returns an option whose value is not written into the digest.
   *
   * @param key The non-empty key string.
   * @param defaultValue The value used when no value is set.
   */
  public static <T> Option<T> memory(String key, T defaultValue) {
    // The cast holds because EMPTY_UPDATER never reads the value.
    return new Option<>(key, defaultValue, (Updater<T>) EMPTY_UPDATER);
  }

  /**
   * Writes an option's value into a {@link MessageDigest}.
   *
   * @param <T> The type of the value.
   */
  public interface Updater<T> {
    /**
     * Updates the given {@link MessageDigest} with the given value.
     *
     * @param keyBytes  The bytes of the key associated with the value.
     * @param value     The value.
     * @param digest A {@link MessageDigest} to update.
     */
    void update(byte[] keyBytes, T value, MessageDigest digest);
  }

  public Option(String key, T defaultValue, Updater<T> updater) {
    // Keys that are null or empty are rejected. defaultValue may be null, but updater must not be.
    if (TextUtils.isEmpty(key)) {
      throw new IllegalArgumentException("Must not be null or empty");
    }
    this.key = key;
    this.defaultValue = defaultValue;
    Objects.requireNonNull(updater, "Argument must not be null");
    this.updater = updater;
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof Option) {
      Option<?> other = (Option<?>) o;
      return key.equals(other.key);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return key.hashCode();
  }

  @Override
  public String toString() {
    return "Option{" + "key='" + key + '\'' + '}';
  }
}
