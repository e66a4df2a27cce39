package sum.transduktor;

import java.awt.Label;

/**
 * One line of text at the bottom of the window.
 */
public class StatusBar extends Label {
  public StatusBar() {
    super(" ");
  }
}
