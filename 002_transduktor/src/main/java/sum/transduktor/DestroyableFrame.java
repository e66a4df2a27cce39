package sum.transduktor;

import java.awt.Frame;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

/**
 * A frame that is disposed by its close button and hands the labels of its chosen menu items
 * to its menu listeners.
 */
public class DestroyableFrame extends Frame implements ActionListener {
  private Vector<MenuListener> menuListeners = new Vector<MenuListener>();

  public DestroyableFrame(String title) {
    super(title);
    addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        dispose();
      }
    });
  }

  /**
   * Adds the menu, with the items it holds now, to the frame's menu bar.
   */
  public void addMenu(Menu menu) {
    if(getMenuBar() == null)
      setMenuBar(new MenuBar());
    getMenuBar().add(menu);
    for(int i = 0; i < menu.getItemCount(); i++)
      menu.getItem(i).addActionListener(this);
  }

  public void addMenuListener(MenuListener listener) {
    menuListeners.add(listener);
  }

  public void actionPerformed(ActionEvent e) {
    for(MenuListener listener : menuListeners)
      listener.menuActionPerformed(e.getActionCommand());
  }
}
