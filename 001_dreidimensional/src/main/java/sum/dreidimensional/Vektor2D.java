package sum.dreidimensional;

/**
 * SuM: Allgemeine Repräsentation von 2-Dimensionalen Vektoren.
 */
public class Vektor2D {
    private double h;

    private double v;

    /**
     * Konstruktor für einen neuen Vektor.
     * 
     * @param pH
     *            Die horizontale Komponente.
     * @param pV
     *            Die vertikale Komponente.
     */
    public Vektor2D(double pH, double pV) {
        // Instances are mutable. addiere, subtrahiere and multipliziere change this vector, while
        // summe, differenz and produkt return a new one.
        setze(pH, pV);
    }

    /**
     * Konstruktor für einen neuen Vektor (0|0).
     */
    public Vektor2D() {
        this(0, 0);
    }

    /**
     * Erhalte die H-Komponente dieses Vektors.
     */
    public double gibH() {
        return h;
    }

    /**
     * Erhalte die V-Komponente dieses Vektors.
     */
    public double gibV() {
        return v;
    }

    /**
     * Setze die Komponenten.
     */
    public void setze(double pH, double pV) {
        h = pH;
        v = pV;
    }

    /**
     * Setze die H-Komponente dieses Vektors.
     */
    public void setzeH(double pH) {
        h = pH;
    }

    /**
     * Setze die V-Komponente dieses Vektors.
     */
    public void setzeV(double pV) {
        v = pV;
    }

    /**
     * Erzeuge eine Kopie von diesem Vektor.
     */
    public Vektor2D kopie() {
        return new Vektor2D(h, v);
    }

    /**
     * Addiere einen anderen Vektor zu diesem Vektor.
     */
    public void addiere(Vektor2D pV) {
        h += pV.gibH();
        v += pV.gibV();
    }

    /**
     * Subtrahiere einen anderen Vektor von diesem Vektor.
     */
    public void subtrahiere(Vektor2D pV) {
        h -= pV.gibH();
        v -= pV.gibV();
    }

    /**
     * Multipliziere alle Komponenten des Vektors mit einem skalaren Wert.
     */
    public void multipliziere(double pS) {
        h *= pS;
        v *= pS;
    }

    /**
     * Erhalte die Summe aus diesem und dem gegebenen Vektor.
     * 
     * @return Die Summe.
     */
    public Vektor2D summe(Vektor2D pV) {
        Vektor2D v = kopie();
        v.addiere(pV);
        return v;
    }

    /**
     * Erhalte das Ergebnis der Differenz dieses und des angegebenen Vektors.
     * 
     * @param pV
     *            Der abzuziehende Vektor.
     * @return Differenz als Extravektor.
     */
    public Vektor2D differenz(Vektor2D pV) {
        Vektor2D v = kopie();
        v.subtrahiere(pV);
        return v;
    }

    /**
     * Erhalte das Produkt dieses Vektors.
     * 
     * @param pS
     *            Multiplikator.
     * @return Produkt als Extravektor.
     */
    public Vektor2D produkt(double pS) {
        Vektor2D v = kopie();
        v.multipliziere(pS);
        return v;
    }

    /**
     * Erhalte das Skalarprodukt aus diesem Vektor und einem anderen.
     */
    public double skalarProdukt(Vektor2D pV) {
        return (h * pV.gibH() + v * pV.gibV());
    }

    /**
     * Erhalte die Länge dieses Vektors.
     */
    public double laenge() {
        // For example, (3|4) has length sqrt(9 + 16) = 5.
        return Math.sqrt(skalarProdukt(this));
    }

    /**
     * Erhalte die Entfernung zweier Vektoren voneinander.
     */
    public double entfernung(Vektor2D pVektor) {
        Vektor2D v = kopie();
        v.subtrahiere(pVektor);
        return v.laenge();
    }

    /**
     * Erhalte die Einheitsvektorisierung dieses Vektors.
     */
    public Vektor2D einheitsvektor() {
        Vektor2D v = kopie();
        // A zero vector gives 1/0 = Infinity, and 0 * Infinity is NaN, so the result has NaN
        // components.
        v.multipliziere(1 / laenge());
        return v;
    }

    public String toString() {
        return "( " + h + " | " + v + " )";
    }
}
