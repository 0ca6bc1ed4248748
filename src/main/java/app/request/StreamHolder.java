/*
 * Wraps an InputStream in a mutable field and neither reads nor closes it.
 */
package app.request;

import java.io.InputStream;

public final class StreamHolder {
  public InputStream stream;

  public StreamHolder(InputStream stream) {
    this.stream = stream;
  }
}
