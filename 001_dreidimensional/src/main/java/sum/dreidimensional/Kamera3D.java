package sum.dreidimensional;

/**
 * SuM: Die Kamera, durch welche die Spielwelt betrachtet wird. Die Kamera wird
 * automatisch vom Bildschirm3D erzeugt.
 */
public class Kamera3D {
    /**
     * Koordinaten der Kamera in der Spielwelt.
     */
    private Vektor3D hatKoordinaten;

    /**
     * Horizontalwinkel
     */
    private double zWinkelH;

    /**
     * Vertikaler Betrachtungswinkel.
     */
    private double zWinkelV;

    /**
     * Der Bildschirm, dem die Kamera zugeordnet ist.
     */
    private Bildschirm3D kenntBildschirm;

    /**
     * Erzeuge eine neue 3D Kamera.
     * 
     * @param pKoordinaten
     *            Die Startkoordinaten der Kamera.
     * @param pWinkelH
     *            Der Horizontalwinkel.
     * @param pWinkelV
     *            Der Vertikalwinkel.
     * @param pBildschirm
     *            Der Bildschirm, dem die Kamera zugeordnet wird.
     */
    public Kamera3D(Vektor3D pKoordinaten, double pWinkelH, double pWinkelV,
            Bildschirm3D pBildschirm) {
        // Positions are copied on the way in and out, so a caller's vector never moves with the
        // camera.
        hatKoordinaten = pKoordinaten.kopie();
        zWinkelH = pWinkelH;
        zWinkelV = pWinkelV;
        kenntBildschirm = pBildschirm;
    }

    /**
     * Drehe die Kamera nach links oder rechts.
     * 
     * @param pWinkel
     *            Der Winkel in Grad um den weitergedreht werden soll. Positive
     *            Winkel führen zu einer Drehung nach rechts.
     */
    public void schwenkeUmH(double pWinkel) {
        // The horizontal angle has no bounds, unlike the vertical one below.
        zWinkelH += pWinkel;
    }

    /**
     * Drehe die Kamera nach links oder rechts bis zum angegebenen Winkel.
     * 
     * @param pWinkel
     *            Der Winkel in Grad.
     */
    public void schwenkeNachH(double pWinkel) {
        zWinkelH = pWinkel;
    }

    /**
     * Schaue nach unten oder oben.
     * 
     * @param pWinkel
     *            Der Drehwinkel in Grad.
     */
    public void schwenkeUmV(double pWinkel) {
        // Goes through schwenkeNachV so that relative tilting is clamped as well.
        schwenkeNachV(zWinkelV + pWinkel);
    }

    /**
     * Schaue nach oben oder unten bis zum angegebenen Winkel.
     * 
     * @param pWinkel
     *            Der Winkel in Grad.
     */
    public void schwenkeNachV(double pWinkel) {
        zWinkelV = pWinkel;
        // Clamped to the range -90 to 90 degrees, so the camera can look straight up or down but
        // never tip over backwards.
        if (zWinkelV < -90) {
            zWinkelV = -90;
        } else if (zWinkelV > 90) {
            zWinkelV = 90;
        }
    }

    /**
     * Setze die Kamera auf einen neuen Ort.
     */
    public void setzeKoordinaten(Vektor3D pKoordinaten) {
        hatKoordinaten = pKoordinaten.kopie();
    }

    /**
     * Verschiebe die Kamera um den angegebenen Vektor.
     */
    public void verschiebeUm(Vektor3D pVektor) {
        hatKoordinaten.addiere(pVektor);
    }

    /**
     * Bewege die Kamera nach rechts.
     */
    public void bewegeRechts(double pDistanz) {
        // Right is the heading plus 90 degrees, ignoring tilt, so sideways movement stays
        // horizontal. Negative distances move the camera left.
        Vektor3D weg = new Vektor3D(zWinkelH + 90, 0);
        weg.multipliziere(pDistanz);
        hatKoordinaten.addiere(weg);
    }

    /**
     * Bewege die Kamera nach links.
     */
    public void bewegeLinks(double pDistanz) {
        bewegeRechts(-pDistanz);
    }

    /**
     * Bewege die Kamera nach vorne.
     */
    public void bewegeVor(double pDistanz) {
        // Forward includes the tilt, so moving forward while looking down also lowers the camera.
        Vektor3D weg = new Vektor3D(zWinkelH, zWinkelV);
        weg.multipliziere(pDistanz);
        hatKoordinaten.addiere(weg);
    }

    /**
     * Bewege die Kamera zurück.
     */
    public void bewegeZurueck(double pDistanz) {
        bewegeVor(-pDistanz);
    }

    /**
     * Erhalte die relative Basis in X Richtung, also vorne, in
     * Weltkoordinaten.
     */
    public Vektor3D gibRelativeBasisX() {
        return new Vektor3D(zWinkelH, zWinkelV).einheitsvektor();
    }

    /**
     * Erhalte die relative Basis in Y Richtung, also in die linke Richtung,
     * relativ zur Kamera, in Weltkoordinaten. Diese Richtung verändert sich
     * durch die Horizontalblickrichtung, aber NICHT durch Vertikalblickrichtung
     * der Kamera. Die Basis hat daher einen Vertikalwinkel von 0.
     */
    public Vektor3D gibRelativeBasisY() {
        // Left is the heading minus 90 degrees, the opposite of the direction used in
        // bewegeRechts.
        return new Vektor3D(zWinkelH - 90, 0).einheitsvektor();
    }

    /**
     * Erhalte die relative Basis in Z Richtung, also in nach oben, relativ zur
     * Kamera, in Weltkoordinaten. Diese Richtung verändert sich sowohl durch
     * die Horizontalblickrichtung als auch durch die Vertikalblickrichtung.
     */
    public Vektor3D gibRelativeBasisZ() {
        // Up is the view direction tilted a further 90 degrees, so it stays perpendicular to the
        // forward axis.
        return new Vektor3D(zWinkelH, zWinkelV + 90).einheitsvektor();
    }

    /**
     * Erhalte die Breite des Bildschirms, dem die Kamera zugeordnet ist.
     */
    public int breite() {
        return kenntBildschirm.breite();
    }

    /**
     * Erhalte die Höhe des Bildschirms, dem die Kamera zugeordnet ist.
     */
    public int hoehe() {
        return kenntBildschirm.hoehe();
    }

    /**
     * Erhalte eine Kopie der Koordinaten dieser Kamera.
     */
    public Vektor3D gibKoordinaten() {
        return hatKoordinaten.kopie();
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#toString()
     */
    public String toString() {
        return hatKoordinaten.toString();
    }
}
