package sum.dreidimensional;

import sum.kern.Stift;

/**
 * SuM: Speichert eine Linie im dreidimensionalen Raum.
 */
public class Linie3D extends Atom3D {
    private Punkt3D hatPunktA;

    private Punkt3D hatPunktB;

    /**
     * Erzeuge eine neue Linie im dreidimensionalen Raum.
     * 
     * @param pA
     *            Der Startpunkt dieser Linie.
     * @param pB
     *            Der Schlusspunkt dieser Linie.
     */
    public Linie3D(Vektor3D pA, Vektor3D pB) {
        // These endpoints are new, invisible points, so this line is independent of any later
        // change to the given vectors.
        hatPunktA = new Punkt3D(pA);
        hatPunktB = new Punkt3D(pB);
    }

    /**
     * Erzeuge eine neue Linie im dreidimensionalen Raum.
     * 
     * @param pA
     *            Der Startpunkt dieser Linie.
     * @param pB
     *            Der Schlusspunkt dieser Linie.
     */
    public Linie3D(Punkt3D pA, Punkt3D pB) {
        // The given points are shared, not copied, so moving them moves this line too. Figures
        // rely on this.
        hatPunktA = pA;
        hatPunktB = pB;
    }

    /*
     * (non-Javadoc)
     * 
     * @see sum.dreidimensional.Atom3D#zeichneDich(sum.dreidimensional.Kamera3D, sum.kern.Stift)
     */
    public void zeichneDich(Kamera3D pKamera, Stift pStift) {
        // There is no clipping. If either end is behind the camera, the whole line is skipped.
        if (hatPunktA.vorKamera(pKamera) && hatPunktB.vorKamera(pKamera)) {
            Vektor2D v = hatPunktA.gibPosition(pKamera);
            int hPos = (int) v.gibH();
            int vPos = (int) v.gibV();
            pStift.hoch();
            pStift.bewegeBis(hPos, vPos);
            pStift.runter();
            v = hatPunktB.gibPosition(pKamera);
            hPos = (int) v.gibH();
            vPos = (int) v.gibV();
            pStift.bewegeBis(hPos, vPos);
            pStift.hoch();

            // Die Endpunkte ebenfalls zeichnen.
            hatPunktA.zeichneDich(pKamera, pStift);
            hatPunktB.zeichneDich(pKamera, pStift);
        }
    }
}
