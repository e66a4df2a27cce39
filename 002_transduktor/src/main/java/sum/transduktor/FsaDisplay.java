package sum.transduktor;

import java.awt.Canvas;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

/**
 * Shows the input word with its read position marked.
 */
public class FsaDisplay extends Canvas {
  String caption = "Eingabe: ";
  String text = "";
  int position = -1;

  public FsaDisplay(FSA fsa) {
    setFont(new Font(Font.MONOSPACED, Font.PLAIN, 24));
  }

  /** Shows the text; the symbol at position is marked when it lies in the text. */
  public void display(String text, int position) {
    this.text = text;
    this.position = position;
    repaint();
  }

  public void paint(Graphics g) {
    FontMetrics fm = g.getFontMetrics();
    int y = (getHeight() + fm.getAscent()) / 2;
    g.drawString(caption + text, 10, y);
    if((position >= 0) && (position < text.length())) {
      int x = 10 + fm.stringWidth(caption + text.substring(0, position));
      g.drawRect(x - 1, y - fm.getAscent(), fm.charWidth(text.charAt(position)) + 2, fm.getHeight());
    }
  }
}
