package sum.transduktor;

import java.awt.FileDialog;
import java.awt.Frame;
import java.io.File;

/**
 * A file dialog whose directory always ends with a separator, so that it can be joined with
 * the file name.
 */
public class FixedFileDialog extends FileDialog {
  public FixedFileDialog(Frame parent, String title, int mode) {
    super(parent, title, mode);
  }

  public String getDirectory() {
    String dir = super.getDirectory();
    if((dir != null) && !dir.endsWith(File.separator))
      dir += File.separator;
    return dir;
  }
}
