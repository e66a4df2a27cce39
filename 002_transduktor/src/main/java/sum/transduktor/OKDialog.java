package sum.transduktor;

import java.awt.Button;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Label;

/**
 * A small dialog with a message and an OK button that closes it.
 */
public class OKDialog {
  public static void createOKDialog(String message) {
    Dialog dialog = new Dialog((Frame) null, "Hinweis");
    dialog.setLayout(new FlowLayout());
    dialog.add(new Label(message));
    Button ok = new Button("OK");
    ok.addActionListener(e -> dialog.dispose());
    dialog.add(ok);
    dialog.pack();
    dialog.setLocationRelativeTo(null);
    dialog.setVisible(true);
  }
}
