package sum.dreidimensional;

/**
 * SuM: Ein kleiner Bonusstern.
 */
public class Stern extends Figur3D {
    private double      zGroesse;
    private double      zUmdrehungszeit;
    private Vektor3D    hatKoordinaten;
    private Punkt3D[]   hatEcken;

    /**
     * Erzeuge einen neuen Bonusstern.
     * 
     * @param pKoordinaten
     *            Startkoordinaten des Sterns.
     * @param pGroesse
     *            Groesse des Sterns in Weltkoordinateneinheiten.
     * @param pUmdrehungszeit
     *            Wie viele Sekunden dauert es ihn 360° zu drehen?
     */
    public Stern(Vektor3D pKoordinaten, double pGroesse, double pUmdrehungszeit) {
        zGroesse = pGroesse;
        zUmdrehungszeit = pUmdrehungszeit;
        hatEcken = new Punkt3D[10];
        // Kept without a copy, so changes to the caller's vector move the star until
        // setzeKoordinaten replaces it with a copy.
        hatKoordinaten = pKoordinaten;

        // Ten corners joined in a ring, with (i + 1) % 10 closing the outline from corner 9 back
        // to corner 0.
        for (int i = 0; i < 10; i++) {
            hatEcken[i] = new Punkt3D();
            neuesAtom(hatEcken[i]);
        }
        for (int i = 0; i < 10; i++) {
            neuesAtom(new Linie3D(hatEcken[i], hatEcken[(i + 1) % 10]));
        }
    }

    /**
     * Erzeuge einen neuen Bonusstern.
     * 
     * @param pKoordinaten
     *            Startkoordinaten des Sterns.
     */
    public Stern(Vektor3D pKoordinaten) {
        this(pKoordinaten, 1.0, 4.0);
    }

    /*
     * (non-Javadoc)
     * 
     * @see sum.dreidimensional.Figur3D#aktualisiere()
     */
    public void aktualisiere() {
        Vektor3D v = new Vektor3D(0, 0, zGroesse);

        // Grad der Drehung
        double drehungsGrad = (System.currentTimeMillis() % (zUmdrehungszeit * 1000))
                / (zUmdrehungszeit * 1000) * 360;
        Vektor3D achse = new Vektor3D(drehungsGrad, 0);
        for (int i = 0; i < 10; i++) {
            Vektor3D w = v.kopie();
            // Corners are 36 degrees apart around the axis, giving 10 * 36 = 360 for a full turn.
            // The alternating half-length corners form five points.
            w.dreheUm(achse, 36 * i);

            /*
             * Jede zweite Ecke liegt nur halb so weit vom Mittelpunkt entfernt.
             */
            if (i % 2 == 1) {
                w.multipliziere(0.5);
            }
            w.addiere(hatKoordinaten);
            hatEcken[i].setzeKoordinaten(w);
        }
    }

    /**
     * Setze die Koordinaten dieses Sterns.
     */
    public void setzeKoordinaten(Vektor3D pKoordinaten) {
        hatKoordinaten = pKoordinaten.kopie();
    }

    /**
     * Setze die Groesse dieses Sterns in Weltkoordinateneinheiten.
     */
    public void setzeGroesse(double pGroesse) {
        zGroesse = pGroesse;
    }

    /**
     * Erhalte die Groesse dieses Sterns in Weltkoordinateneinheiten.
     */
    public double gibGroesse() {
        return zGroesse;
    }
}
