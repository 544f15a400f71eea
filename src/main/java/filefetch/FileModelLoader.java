package filefetch;

import engine.DataFetcher;

import java.io.File;

import transform.options.ModelLoader;
import transform.options.Options;

/**
 * A {@link ModelLoader} that hands back the given file itself as the loaded data.
 */
public class FileModelLoader implements ModelLoader<File, File> {

  /**
   * Accepts every File, whatever the options.
   */
  @Override
  public boolean handles(File model, Options options) {
    return true;
  }

  /**
   * Width, height and options are ignored. The file itself is the loaded data.
   */
  @Override
  public DataFetcher buildLoadData(File model, int width, int height, Options options) {
    return new FileDataFetcher(model);
  }

}
