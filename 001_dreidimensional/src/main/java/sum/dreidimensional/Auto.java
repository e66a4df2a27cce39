package sum.dreidimensional;

/**
 * SuM: Ein simples Fahrzeug in 3D.
 */
public class Auto extends Vehikel {
    /**
     * Assigned in erstelleGeruest, which runs inside the Vehikel constructor before this class's
     * field initialisers. An initialiser on these fields would overwrite the points after they
     * were created.
     */
    Punkt3D hatVorne;
    Punkt3D hatHintenLinks;
    Punkt3D hatHintenRechts;

    /**
     * Konstruktor für ein neues Auto.
     * 
     * @param pKoordinaten
     *            Die Startkoordinaten des neuen Autos. (Wie alle Fahrzeuge
     *            starten auch Autos mit der Geschwindigkeit 0.)
     * @param pRichtungH
     *            Die Startblickrichtung. (Richtung, in die die Front des
     *            Fahrzeugs zu Beginn zeigt.)
     */
    public Auto(Vektor3D pKoordinaten, double pRichtungH) {
        super(pKoordinaten, pRichtungH);
    }

    /*
     * (non-Javadoc)
     * 
     * @see sum.dreidimensional.Vehikel#erstelleGeruest()
     */
    @Override
    public void erstelleGeruest() {
        // The three invisible corners form a triangle, and the lines hold references to these
        // points, so moving a corner moves its edges.
        hatVorne = new Punkt3D();
        hatHintenLinks = new Punkt3D();
        hatHintenRechts = new Punkt3D();
        neuesAtom(hatVorne);
        neuesAtom(hatHintenLinks);
        neuesAtom(hatHintenRechts);
        neuesAtom(new Linie3D(hatVorne, hatHintenLinks));
        neuesAtom(new Linie3D(hatVorne, hatHintenRechts));
        neuesAtom(new Linie3D(hatHintenLinks, hatHintenRechts));
    }

    /*
     * (non-Javadoc)
     * 
     * @see sum.dreidimensional.Vehikel#positioniereGeruest()
     */
    @Override
    public void positioniereGeruest() {
        hatVorne.setzeKoordinaten(gibKoordinaten());

        Vektor3D v;
        // The rear corners lie backwards from the front, at the heading turned 25 degrees each
        // way. Multiplying by -1 flips the direction to point behind the vehicle.
        v = new Vektor3D(gibRichtungH() + 25, 0);
        v.multipliziere(-1);
        v.addiere(gibKoordinaten());
        hatHintenLinks.setzeKoordinaten(v);

        v = new Vektor3D(gibRichtungH() - 25, 0);
        v.multipliziere(-1);
        v.addiere(gibKoordinaten());
        hatHintenRechts.setzeKoordinaten(v);
    }
}
