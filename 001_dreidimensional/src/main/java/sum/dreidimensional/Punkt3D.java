package sum.dreidimensional;

import sum.kern.Stift;

/**
 * SuM: 3D Atom in Form eines einzelnen Punkts im Raum.
 */
public class Punkt3D extends Atom3D {
    private Vektor3D hatKoordinaten;
    private String   zBeschriftung;
    private boolean  zSichtbar;

    /**
     * Erzeuge ein neues Punktatom bestehend aus einem einzelnen unsichtbaren Punkt im Ursprung.
     */
    public Punkt3D() {
        this(new Vektor3D());
    }

    /**
     * Erzeuge ein neues Punktatom bestehend aus einem einzelnen unsichtbaren Punkt an der
     * angegebenen Position.
     * 
     * @param pKoordinaten
     *            Koordinaten des Punktes.
     */
    public Punkt3D(Vektor3D pKoordinaten) {
        setzeKoordinaten(pKoordinaten);
        zSichtbar = false;
        zBeschriftung = "";
    }

    /**
     * Erzeuge ein neues Punktatom bestehend aus einem einzelnen Punkt an der angegebenen Position.
     * 
     * @param pKoordinaten
     *            Koordinaten des Punktes.
     * @param pSichtbar
     *            Ist dieser Punkt sichtbar?
     */
    public Punkt3D(Vektor3D pKoordinaten, boolean pSichtbar) {
        setzeKoordinaten(pKoordinaten);
        zSichtbar = pSichtbar;
        zBeschriftung = "";
    }

    /**
     * Erzeuge ein neues Punktatom bestehend aus einem einzelnen Punkt an der angegebenen Position.
     * 
     * @param pKoordinaten
     *            Koordinaten des Punktes.
     * @param pBeschriftung
     *            Beschriftung dieses Punktes. Erscheint nur wenn der Punkt auch sichtbar ist.
     */
    public Punkt3D(Vektor3D pKoordinaten, String pBeschriftung) {
        setzeKoordinaten(pKoordinaten);
        zSichtbar = true;
        zBeschriftung = pBeschriftung;
    }

    /**
     * Setze die Koordinaten dieses Punktes.
     */
    public void setzeKoordinaten(Vektor3D pKoordinaten) {
        hatKoordinaten = pKoordinaten.kopie();
    }

    /**
     * Erhalte die Koordinaten dieses Punktes.
     */
    public Vektor3D gibKoordinaten() {
        return hatKoordinaten.kopie();
    }

    private Vektor3D gibRelativeKoordinaten(Kamera3D pKamera) {
        // Basisvektoren der Kamera.
        Vektor3D achseX = pKamera.gibRelativeBasisX();
        Vektor3D achseY = pKamera.gibRelativeBasisY();
        Vektor3D achseZ = pKamera.gibRelativeBasisZ();

        // Weg von der Kamera zum Punkt.
        Vektor3D wegKameraPunkt = hatKoordinaten.kopie();
        wegKameraPunkt.subtrahiere(pKamera.gibKoordinaten());

        // Linearkombination
        return wegKameraPunkt.alsLinearkombination(achseX, achseY, achseZ);
    }

    /**
     * Erhalte die relative Position auf dem Bildschirm den der Punkt bei Betrachtung durch die
     * gegebene Kamera einnimmt.
     * 
     * @return Ein Vektor2D mit Positionswerten relativ zur linken oberen Ecke des Bildschirms.
     */
    public Vektor2D gibPosition(Kamera3D pKamera) {
        Vektor3D skalare = gibRelativeKoordinaten(pKamera);
        double sF = skalare.gibX();
        double sH = skalare.gibY();
        double sV = skalare.gibZ();

        Vektor2D lErgebnis = new Vektor2D();
        // Perspective divide, where screen offset = lateral / (forward * 0.002). For example, a
        // point 10 ahead and 1 to the left gives -1 / 0.02 = -50, which is 50 pixels left of
        // centre. This is only meaningful when the forward distance is positive, so callers check
        // vorKamera first.
        double teiler = sF * 0.002;
        lErgebnis.setzeH(-sH / teiler + pKamera.breite() / 2);
        // Up in the world is a smaller V value, so screen V grows downward from the top left
        // corner.
        lErgebnis.setzeV(-sV / teiler + pKamera.hoehe() / 2);
        return lErgebnis;
    }

    /**
     * Bewege diesen Punkt an seiner jetzigen Position um den angegebenen Vektor.
     */
    public void verschiebe(Vektor3D pVektor) {
        hatKoordinaten.addiere(pVektor);
    }

    /**
     * Ist dieser Punkt sichtbar?
     * 
     * @return ob der Punkt sichtbar ist.
     */
    public boolean istSichtbar() {
        return zSichtbar;
    }

    /**
     * Ist dieser Punkt vor der Kamera gelegen?
     * 
     * @return ob der Punkt vor der Kamera liegt.
     */
    public boolean vorKamera(Kamera3D pKamera) {
        // Points at or behind the camera plane count as not in front, which keeps gibPosition away
        // from a zero or negative divisor.
        return gibRelativeKoordinaten(pKamera).gibX() > 0;
    }

    /*
     * (non-Javadoc)
     * 
     * @see sum.dreidimensional.Atom3D#zeichneDich(sum.dreidimensional.Kamera3D, sum.kern.Stift)
     */
    public void zeichneDich(Kamera3D pKamera, Stift pStift) {
        if (istSichtbar() && vorKamera(pKamera)) {
            Vektor2D v = gibPosition(pKamera);
            int hPos = (int) v.gibH();
            int vPos = (int) v.gibV();

            // The cross size falls with distance. For example, at distance 50 it is 200/50 = 4
            // pixels each way, and far away it truncates to 0.
            int r = (int) (200 / hatKoordinaten.entfernung(pKamera.gibKoordinaten()));
            pStift.hoch();
            pStift.bewegeBis(hPos - r, vPos - r);
            pStift.runter();
            pStift.bewegeBis(hPos + r, vPos + r);
            pStift.hoch();
            pStift.bewegeBis(hPos - r, vPos + r);
            pStift.runter();
            pStift.bewegeBis(hPos + r, vPos - r);
            pStift.hoch();

            // The label starts at the upper right end of the cross.
            pStift.bewegeBis(hPos + r, vPos - r);
            pStift.schreibeText(zBeschriftung);
        }
    }
}
