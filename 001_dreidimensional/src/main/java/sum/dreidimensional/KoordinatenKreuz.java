package sum.dreidimensional;

import sum.kern.Stift;

/**
 * SuM: Figur zur Anzeige von 3D Koordinaten.
 */
public class KoordinatenKreuz extends Figur3D {
    /**
     * The cross is anchored at the world origin, and the three arrow tips lie along the axes.
     */
    private Punkt3D ursprung = new Punkt3D(new Vektor3D());

    private Punkt3D x;

    private Punkt3D y;

    private Punkt3D z;

    private int zGroesse;

    /**
     * Erzeuge ein neues Koordinatenkreuz. Die Größe des Kreuzes kann mit der
     * Methode setzeGroesse() verändert werden.
     * 
     * @param pGroesse
     *            Die Größe des Koordinatenkreuzes.
     */
    public KoordinatenKreuz(int pGroesse) {
        neuesAtom(ursprung);

        x = new Punkt3D(new Vektor3D());
        neuesAtom(x);
        y = new Punkt3D(new Vektor3D());
        neuesAtom(y);
        z = new Punkt3D(new Vektor3D());
        neuesAtom(z);

        neuesAtom(new Linie3D(ursprung, x));
        neuesAtom(new Linie3D(ursprung, y));
        neuesAtom(new Linie3D(ursprung, z));

        // Runs after the atoms are registered because it only moves the existing points.
        setzeGroesse(pGroesse);
    }

    /**
     * Setze die Größe des Koordinatenkreuzes.
     */
    public void setzeGroesse(int pGroesse) {
        x.setzeKoordinaten(new Vektor3D(pGroesse, 0, 0));
        y.setzeKoordinaten(new Vektor3D(0, pGroesse, 0));
        z.setzeKoordinaten(new Vektor3D(0, 0, pGroesse));
        zGroesse = pGroesse;
    }

    /**
     * Erhalte die Größe des Koordinatenkreuzes.
     */
    public int gibGroesse() {
        return zGroesse;
    }

    /**
     * The shafts are drawn as line atoms by the screen, and this adds only the heads and labels.
     * Nothing is drawn while the origin is behind the camera.
     */
    public void zeichneDich(Kamera3D pKamera, Stift pStift) {
        Vektor2D posUrsprung = ursprung.gibPosition(pKamera);

        if (ursprung.vorKamera(pKamera)) {
            zeichnePfeil(x, posUrsprung, pKamera, pStift);
            zeichnePfeil(y, posUrsprung, pKamera, pStift);
            zeichnePfeil(z, posUrsprung, pKamera, pStift);
        }
    }

    /**
     * Zeichne die Pfeilspitze am Punkt pPunkt, ausgerichtet zur Position
     * pPosUrsprung, und beschrifte sie mit der Größe.
     * 
     * @param pPunkt
     *            Der Punkt an der Pfeilspitze.
     * @param pPosUrsprung
     *            Die Bildschirmposition des Pfeilschwanzes.
     * @param pKamera
     *            Die Kamera, die den Pfeil betrachtet.
     * @param pStift
     *            Der Stift, der zum Malen des Pfeiles benützt wird.
     */
    private void zeichnePfeil(Punkt3D pPunkt, Vektor2D pPosUrsprung,
            Kamera3D pKamera, Stift pStift) {
        if (pPunkt.vorKamera(pKamera)) {
            pStift.hoch();
            Vektor2D pos = pPunkt.gibPosition(pKamera);

            // Head length shrinks with the distance of the origin from the camera. For example, at
            // distance 100 it is 300/100 = 3 pixels, and beyond 300 it truncates to 0.
            int laenge = (int) (300 / ursprung.gibKoordinaten().entfernung(
                    pKamera.gibKoordinaten()));
            // i takes only the values -1 and 1, giving two strokes angled 20 degrees to each side
            // of the line back toward the origin.
            for (int i = -1; i <= 1; i += 2) {
                pStift.bewegeBis(pos.gibH(), pos.gibV());
                pStift.dreheZu(pPosUrsprung.gibH(), pPosUrsprung.gibV());
                pStift.dreheUm(i * 20);
                pStift.runter();
                pStift.bewegeUm(laenge);
                pStift.hoch();
            }
            // These pen steps move from the tip to the label position. The label shows the size,
            // not the axis name.
            pStift.bewegeBis(pos.gibH(), pos.gibV());
            pStift.dreheZu(pPosUrsprung.gibH(), pPosUrsprung.gibV());
            pStift.bewegeUm(-10);
            pStift.dreheBis(0);
            pStift.bewegeUm(-3);
            pStift.dreheBis(90);
            pStift.bewegeUm(-7);
            pStift.schreibeZahl(zGroesse);
        }
    }
}
