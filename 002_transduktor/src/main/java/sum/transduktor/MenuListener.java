package sum.transduktor;

/**
 * Hears the label of each menu item chosen in a DestroyableFrame.
 */
public interface MenuListener {
  void menuActionPerformed(String action);
}
