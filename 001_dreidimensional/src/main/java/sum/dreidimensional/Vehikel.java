package sum.dreidimensional;

import sum.strukturen.Liste;

/**
 * SuM: Ein Fahrzeug in der 3D Ansicht.
 */
public abstract class Vehikel extends Figur3D {
    private Vektor3D hatKoordinaten;
    private double   zRichtungH;
    private double   zGeschwindigkeit          = 0;
    protected double zMaxGeschwindigkeit       = 0.05;
    private double   zBeschleunigungMomentan   = 0;
    protected double zBeschleunigung           = 0.0001;
    private long     zLetztePositionsaktualisierung;
    private double   zDrehgeschwindigkeitMomentan = 0;
    protected double zDrehgeschwindigkeit         = 0.18;

    /**
     * Erzeuge ein neues Vehikel.
     * 
     * @param pKoordinaten
     *            Die Startkoordinaten des neuen Fahrzeugs. (Fahrzeuge starten mit der
     *            Geschwindigkeit 0.)
     * @param pRichtungH
     *            Die Startblickrichtung. (Richtung, in die die Front des Fahrzeugs zu Beginn
     *            zeigt.)
     */
    public Vehikel(Vektor3D pKoordinaten, double pRichtungH) {
        // Held without a copy, so the movement in gibAtome also changes the vector the caller
        // passed in.
        hatKoordinaten = pKoordinaten;
        zRichtungH = pRichtungH;

        zLetztePositionsaktualisierung = System.currentTimeMillis();
        // Called before the subclass constructor body runs, so subclass fields are not yet
        // initialised at this point.
        erstelleGeruest();
    }

    /**
     * Erstelle das Geruest aus Atomen, welches das Fahrzeug bildet.
     */
    abstract protected void erstelleGeruest();

    /**
     * Aktualisiere die Position und Rotation der Unteratome.
     */
    abstract protected void positioniereGeruest();

    public Liste<Atom3D> gibAtome() {
        // Corners are placed from the state before this frame's motion, so the drawing trails the
        // physics by one call.
        positioniereGeruest();
        // This also resets the timestamp. Every call to gibAtome therefore advances the
        // simulation, so call it once per frame.
        long vergangeneZeit = vergangeneZeit();
        // Rates are per millisecond. With a factor of 1, 1000 ms adds 0.18 * 1000 = 180 degrees to
        // the heading.
        zRichtungH += zDrehgeschwindigkeitMomentan * zDrehgeschwindigkeit * vergangeneZeit;
        Vektor3D weg = new Vektor3D(zRichtungH, 0);

        // Beschleunigung
        zGeschwindigkeit += zBeschleunigungMomentan * zBeschleunigung * vergangeneZeit;
        if (zGeschwindigkeit > zMaxGeschwindigkeit) {
            zGeschwindigkeit = zMaxGeschwindigkeit;
        } else if (zGeschwindigkeit < 0) {
            zGeschwindigkeit = 0;
        }

        weg.multipliziere(vergangeneZeit * zGeschwindigkeit);
        hatKoordinaten.addiere(weg);
        return super.gibAtome();
    }

    private long vergangeneZeit() {
        long jetzt = System.currentTimeMillis();
        long vergangeneZeit = jetzt - zLetztePositionsaktualisierung;
        zLetztePositionsaktualisierung = jetzt;
        return vergangeneZeit;
    }

    /**
     * Setze die momentane Beschleunigung dieses Fahrzeugs. Der Wert wird auf den Bereich von -1
     * bis 1 begrenzt.
     * 
     * @param pBeschleunigung negativer Wert für Bremsungen, positiver Wert für das Gaspedal.
     */
    public void setzeBeschleunigung(double pBeschleunigung) {
        // Clamped to the range -1 to 1, so the fixed zBeschleunigung remains the greatest possible
        // rate.
        zBeschleunigungMomentan = pBeschleunigung;
        if (zBeschleunigungMomentan < -1) {
            zBeschleunigungMomentan = -1;
        } else if (zBeschleunigungMomentan > 1) {
            zBeschleunigungMomentan = 1;
        }
    }

    /**
     * Setze die Koordinaten der angegebenen Kamera so, dass sie dieses Fahrzeug von hinten
     * beobachtet.
     * 
     * @param pKamera
     *            Die Kamera, die hinter das Fahrzeug gesetzt wird.
     */
    public void setzeKameraHinterDich(Kamera3D pKamera) {
        // The direction is tilted -30 degrees and then reversed by -4, which puts the camera
        // behind and above the vehicle. It then faces the vehicle's heading, pitched 15 degrees
        // down.
        Vektor3D v = new Vektor3D(zRichtungH, -30);
        v.multipliziere(-4);
        v.addiere(hatKoordinaten);
        pKamera.setzeKoordinaten(v);
        pKamera.schwenkeNachH(zRichtungH);
        pKamera.schwenkeNachV(-15);
    }

    /**
     * Setze den Faktor für die jetzige Drehgeschwindigkeit dieses Fahrzeugs. Das Fahrzeug
     * behält diesen Wert bis er anders gesetzt wird.
     * 
     * @param pDrehgeschwindigkeit Faktor, mit dem die Drehgeschwindigkeit multipliziert wird.
     */
    public void setzeDrehGeschwindigkeit(double pDrehgeschwindigkeit) {
        zDrehgeschwindigkeitMomentan = pDrehgeschwindigkeit;
    }

    /**
     * Verändere die jetzige Richtung des Fahrzeugs.
     */
    public void setzeRichtungH(double pRichtungH) {
        zRichtungH = pRichtungH;
    }

    /**
     * Erhalte die momentane H-Richtung dieses Fahrzeugs.
     * 
     * @return jetziger Wert RichtungH.
     */
    public double gibRichtungH() {
        return zRichtungH;
    }

    /**
     * Verändere die Koordinaten dieses Fahrzeugs.
     */
    public void setzeKoordinaten(Vektor3D pKoordinaten) {
        // The vector is kept, not copied, and later motion changes it in place.
        hatKoordinaten = pKoordinaten;
    }

    /**
     * Erhalte die Koordinaten dieses Fahrzeugs.
     */
    public Vektor3D gibKoordinaten() {
        return hatKoordinaten.kopie();
    }
}
