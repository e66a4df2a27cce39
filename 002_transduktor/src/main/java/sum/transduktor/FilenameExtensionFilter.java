package sum.transduktor;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Accepts the file names that end with an extension. With ignoreCase true, as both the load and
 * the save dialog ask, the case of the name does not count, so "A.TRD" is taken for ".trd".
 */
public class FilenameExtensionFilter implements FilenameFilter {
  private String extension;
  private boolean ignoreCase;

  public FilenameExtensionFilter(String extension, boolean ignoreCase) {
    this.extension = extension;
    this.ignoreCase = ignoreCase;
  }

  public boolean accept(File dir, String name) {
    return name.regionMatches(ignoreCase, name.length() - extension.length(),
                              extension, 0, extension.length());
  }
}
