package sum.transduktor;

import java.awt.Dimension;
import java.awt.Panel;

/**
 * A panel of a given preferred height in pixels.
 */
public class JifPanel extends Panel {
  private int height;

  public JifPanel(int height) {
    this.height = height;
  }

  public Dimension getPreferredSize() {
    return new Dimension(super.getPreferredSize().width, height);
  }
}
