package sum.transduktor;

import bluej.extensions.BlueJ;
import bluej.extensions.Extension;

/**
 * The extension that the BlueJ IDE starts: it opens the transducer window.
 */
public class TransduktorExtension extends Extension {
  public void startup(BlueJ bluej) {
    new FSA(bluej);
  }

  public boolean isCompatible() {
    return true;
  }

  public String getVersion() {
    return "1.0";
  }

  public String getName() {
    return "Transduktor";
  }
}
