package sum.kern;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;

/**
 * Ersatz (stubs/) für den Bildschirm der Zeichenbibliothek: ein AWT-Fenster mit einer
 * Zeichenfläche. Die Stifte malen in ein Bild im Hintergrund; gepuffert zeigt erst
 * zeichneDich() das fertige Bild im Fenster, ungepuffert jeder Strich sofort.
 */
public class Bildschirm {
    /**
     * Der zuletzt geöffnete Bildschirm, auf dem neue Stifte malen.
     */
    static Bildschirm kenntLetzten;

    private Frame hatFenster;
    private Canvas hatFlaeche;
    private BufferedImage hatBild;
    private boolean zGepuffert;

    /**
     * Erzeuge einen Bildschirm in Standardgröße.
     */
    public Bildschirm(boolean pGepuffert) {
        this(800, 600, pGepuffert);
    }

    /**
     * Erzeuge einen Bildschirm der angegebenen Größe.
     */
    public Bildschirm(int pBreite, int pHoehe, boolean pGepuffert) {
        this(0, 0, pBreite, pHoehe, pGepuffert);
    }

    /**
     * Erzeuge einen Bildschirm der angegebenen Größe am angegebenen Ort.
     */
    public Bildschirm(int pLinks, int pOben, int pBreite, int pHoehe, boolean pGepuffert) {
        zGepuffert = pGepuffert;
        hatFlaeche = new Canvas() {
            public void paint(Graphics g) {
                g.drawImage(gibBild(), 0, 0, null);
            }

            public void update(Graphics g) {
                paint(g);
            }
        };
        hatFlaeche.setPreferredSize(new Dimension(pBreite, pHoehe));
        hatFenster = new Frame();
        hatFenster.add(hatFlaeche);
        hatFenster.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                System.exit(0);
            }
        });
        hatFenster.pack();
        hatFenster.setLocation(pLinks, pOben);
        hatFenster.setVisible(true);
        kenntLetzten = this;
    }

    /**
     * Erhalte die Breite der Zeichenfläche.
     */
    public int breite() {
        return hatFlaeche.getWidth();
    }

    /**
     * Erhalte die Höhe der Zeichenfläche.
     */
    public int hoehe() {
        return hatFlaeche.getHeight();
    }

    /**
     * Zeige das fertig gemalte Bild im Fenster.
     */
    public void zeichneDich() {
        Graphics g = hatFlaeche.getGraphics();
        if (g != null) {
            hatFlaeche.paint(g);
            g.dispose();
        }
    }

    /**
     * Erhalte einen Zeichenkontext auf das Bild im Hintergrund, das der Fenstergröße folgt.
     */
    Graphics2D gibGrafik() {
        return gibBild().createGraphics();
    }

    /**
     * Ein Stift hat gemalt: ungepuffert wird das sofort gezeigt.
     */
    void gemalt() {
        if (!zGepuffert) {
            zeichneDich();
        }
    }

    private synchronized BufferedImage gibBild() {
        int b = Math.max(1, breite());
        int h = Math.max(1, hoehe());
        if (hatBild == null || hatBild.getWidth() != b || hatBild.getHeight() != h) {
            BufferedImage neu = new BufferedImage(b, h, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = neu.createGraphics();
            g.setColor(Color.WHITE);
            g.fillRect(0, 0, b, h);
            g.drawImage(hatBild, 0, 0, null);
            g.dispose();
            hatBild = neu;
        }
        return hatBild;
    }
}
