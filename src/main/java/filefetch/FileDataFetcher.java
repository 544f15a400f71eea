/*
 * Wraps one non-null File and returns it unchanged as its data, with nothing to release in
 * cleanup.
 */
package filefetch;

import engine.DataFetcher;

import java.io.File;
import java.util.Objects;

/**
 * A DataFetcher that holds a single File.
 */
public class FileDataFetcher implements DataFetcher {

  public final Object file;

  public FileDataFetcher(File  file) {
    this.file = Objects.requireNonNull(file, "Argument must not be null");
  }

  @Override
  public void cleanup() {
    // Do nothing.
  }

  @Override
  public Class getDataClass() {
    // Reports the runtime class of the stored object, which is File or a subclass of it.
    return file.getClass();
  }


  @Override
  public final Object get() {
    return file;
  }



  @Override
  public final int getDataSource() {
    return 1;
  }
}
