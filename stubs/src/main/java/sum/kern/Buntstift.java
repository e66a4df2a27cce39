package sum.kern;

import java.awt.Color;
import java.awt.Graphics2D;

/**
 * Ersatz (stubs/) für den Buntstift der Zeichenbibliothek: ein Stift mit Farbe und
 * Füllmuster.
 */
public class Buntstift extends Stift {
    /**
     * Die Farben nach ihrer Nummer: schwarz, blau, cyan, dunkelgrau, grau, grün, hellgrau,
     * magenta, orange, rosa, rot, weiß, gelb.
     */
    private static final Color[] FARBEN = { Color.BLACK, Color.BLUE, Color.CYAN,
            Color.DARK_GRAY, Color.GRAY, Color.GREEN, Color.LIGHT_GRAY, Color.MAGENTA,
            Color.ORANGE, Color.PINK, Color.RED, Color.WHITE, Color.YELLOW };

    private boolean zGefuellt;

    /**
     * Setze die Farbe nach ihrer Nummer.
     */
    public void setzeFarbe(int pFarbe) {
        zFarbe = FARBEN[pFarbe];
    }

    /**
     * Setze das Füllmuster: 0 nur der Rand, 1 gefüllt.
     */
    public void setzeFuellMuster(int pMuster) {
        zGefuellt = pMuster == 1;
    }

    /**
     * Zeichne ein Rechteck mit dem Stift als linker oberer Ecke.
     */
    public void zeichneRechteck(double pBreite, double pHoehe) {
        Graphics2D g = gibGrafik();
        int h = (int) Math.round(h());
        int v = (int) Math.round(v());
        if (zGefuellt) {
            g.fillRect(h, v, (int) pBreite, (int) pHoehe);
        } else {
            g.drawRect(h, v, (int) pBreite, (int) pHoehe);
        }
        fertig(g);
    }
}
