package sum.kern;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

/**
 * Ersatz (stubs/) für den Stift der Zeichenbibliothek: ein Stift auf dem zuletzt geöffneten
 * Bildschirm. Winkel in Grad, 0 nach rechts, positiv gegen den Uhrzeigersinn; v wächst nach
 * unten. Zu Beginn ist der Stift oben (er malt nicht).
 */
public class Stift {
    private Bildschirm kenntBildschirm;
    private double zH;
    private double zV;
    private double zWinkel;
    private boolean zUnten;

    /**
     * Die Farbe, in der dieser Stift malt.
     */
    Color zFarbe = Color.BLACK;

    /**
     * Erzeuge einen Stift auf dem zuletzt geöffneten Bildschirm.
     */
    public Stift() {
        kenntBildschirm = Bildschirm.kenntLetzten;
    }

    /**
     * Hebe den Stift an; er malt nicht mehr.
     */
    public void hoch() {
        zUnten = false;
    }

    /**
     * Senke den Stift ab; Bewegungen malen nun Linien.
     */
    public void runter() {
        zUnten = true;
    }

    /**
     * Bewege den Stift zum angegebenen Punkt.
     */
    public void bewegeBis(double pH, double pV) {
        if (zUnten) {
            Graphics2D g = gibGrafik();
            g.drawLine((int) Math.round(zH), (int) Math.round(zV),
                    (int) Math.round(pH), (int) Math.round(pV));
            fertig(g);
        }
        zH = pH;
        zV = pV;
    }

    /**
     * Bewege den Stift um die Distanz in seine Richtung.
     */
    public void bewegeUm(double pDistanz) {
        double w = Math.toRadians(zWinkel);
        bewegeBis(zH + pDistanz * Math.cos(w), zV - pDistanz * Math.sin(w));
    }

    /**
     * Drehe den Stift auf den angegebenen Winkel.
     */
    public void dreheBis(double pWinkel) {
        zWinkel = pWinkel;
    }

    /**
     * Drehe den Stift um den angegebenen Winkel weiter.
     */
    public void dreheUm(double pWinkel) {
        zWinkel += pWinkel;
    }

    /**
     * Drehe den Stift so, dass er zum angegebenen Punkt zeigt.
     */
    public void dreheZu(double pH, double pV) {
        zWinkel = Math.toDegrees(Math.atan2(zV - pV, pH - zH));
    }

    /**
     * Schreibe den Text; der Stift steht am linken Ende seiner Grundlinie.
     */
    public void schreibeText(String pText) {
        Graphics2D g = gibGrafik();
        g.drawString(pText, (int) Math.round(zH), (int) Math.round(zV));
        fertig(g);
    }

    /**
     * Schreibe die Zahl als Text.
     */
    public void schreibeZahl(int pZahl) {
        schreibeText(String.valueOf(pZahl));
    }

    /**
     * Erhalte einen Zeichenkontext mit der Farbe dieses Stifts.
     */
    Graphics2D gibGrafik() {
        Graphics2D g = kenntBildschirm.gibGrafik();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(zFarbe);
        return g;
    }

    /**
     * Gib den Zeichenkontext frei und melde dem Bildschirm, dass gemalt wurde.
     */
    void fertig(Graphics2D pGrafik) {
        pGrafik.dispose();
        kenntBildschirm.gemalt();
    }

    /**
     * Erhalte die horizontale Position.
     */
    double h() {
        return zH;
    }

    /**
     * Erhalte die vertikale Position.
     */
    double v() {
        return zV;
    }
}
