package sum.dreidimensional;

/**
 * SuM: Allgemeine Repräsentation von 3-Dimensionalen Vektoren. Die Z-Achse zeigt nach oben.
 */
public class Vektor3D {
    private double x;

    private double y;

    private double z;

    /**
     * Konstruktor für einen neuen Vektor.
     * 
     * @param pX
     *            Die X-Komponente.
     * @param pY
     *            Die Y-Komponente.
     * @param pZ
     *            Die Z-Komponente.
     */
    public Vektor3D(double pX, double pY, double pZ) {
        // Instances are mutable. addiere, subtrahiere, multipliziere and dreheUm change this
        // vector.
        x = pX;
        y = pY;
        z = pZ;
    }

    /**
     * Konstruktor für einen neuen Vektor (0|0|0).
     */
    public Vektor3D() {
        this(0, 0, 0);
    }

    /**
     * Konstruktor für einen Einheitsvektor in die angegebene Richtung.
     * 
     * @param pWinkelH
     *            Der Horizontalwinkel in Grad. Größere Winkel drehen nach rechts.
     * @param pWinkelV
     *            Der Vertikalwinkel in Grad. Positive Winkel zeigen nach oben.
     */
    public Vektor3D(double pWinkelH, double pWinkelV) {
        this(Math.cos(Math.toRadians(pWinkelV)) * Math.cos(Math.toRadians(pWinkelH)),
                -Math.cos(Math.toRadians(pWinkelV)) * Math.sin(Math.toRadians(pWinkelH)),
                Math.sin(Math.toRadians(pWinkelV)));
    }

    /**
     * Erhalte die X-Komponente dieses Vektors.
     */
    public double gibX() {
        return x;
    }

    /**
     * Erhalte die Y-Komponente dieses Vektors.
     */
    public double gibY() {
        return y;
    }

    /**
     * Erhalte die Z-Komponente dieses Vektors.
     */
    public double gibZ() {
        return z;
    }

    /**
     * Erzeuge eine Kopie von diesem Vektor.
     */
    public Vektor3D kopie() {
        return new Vektor3D(x, y, z);
    }

    /**
     * Addiere einen anderen Vektor zu diesem Vektor.
     */
    public void addiere(Vektor3D pV) {
        x += pV.gibX();
        y += pV.gibY();
        z += pV.gibZ();
    }

    /**
     * Subtrahiere einen anderen Vektor von diesem Vektor.
     */
    public void subtrahiere(Vektor3D pV) {
        x -= pV.gibX();
        y -= pV.gibY();
        z -= pV.gibZ();
    }

    /**
     * Multipliziere alle Komponenten des Vektors mit einem skalaren Wert.
     */
    public void multipliziere(double pS) {
        x *= pS;
        y *= pS;
        z *= pS;
    }

    /**
     * Erhalte die Einheitsvektorisierung dieses Vektors.
     */
    public Vektor3D einheitsvektor() {
        Vektor3D v = kopie();
        v.multipliziere(1 / laenge());
        return v;
    }

    /**
     * Erhalte die Entfernung zweier Vektoren voneinander.
     */
    public double entfernung(Vektor3D pVektor) {
        Vektor3D v = kopie();
        v.subtrahiere(pVektor);
        return v.laenge();
    }

    /**
     * Erhalte die Faktoren (s1|s2|s3), mit denen dieser Vektor s1 * pA + s2 * pB + s3 * pC ist.
     * 
     * @param pA
     *            Der erste Basisvektor.
     * @param pB
     *            Der zweite Basisvektor.
     * @param pC
     *            Der dritte Basisvektor.
     * @return Die Faktoren als Vektor.
     */
    public Vektor3D alsLinearkombination(Vektor3D pA, Vektor3D pB, Vektor3D pC) {
        // Cramer's rule: each factor is a determinant with this vector in place of its basis
        // vector, divided by the determinant of the basis.
        double d = spatprodukt(pA, pB, pC);
        return new Vektor3D(spatprodukt(this, pB, pC) / d, spatprodukt(pA, this, pC) / d,
                spatprodukt(pA, pB, this) / d);
    }

    /**
     * Drehe diesen Vektor um die angegebene Achse.
     * 
     * @param pAchse
     *            Die Drehachse durch den Ursprung.
     * @param pWinkel
     *            Der Drehwinkel in Grad.
     */
    public void dreheUm(Vektor3D pAchse, double pWinkel) {
        // Rodrigues: v cos w + (k x v) sin w + k (k . v)(1 - cos w), with k the unit axis.
        Vektor3D k = pAchse.einheitsvektor();
        double cos = Math.cos(Math.toRadians(pWinkel));
        double sin = Math.sin(Math.toRadians(pWinkel));
        Vektor3D kreuz = kreuzprodukt(k, this);
        k.multipliziere(skalarProdukt(k, this) * (1 - cos));
        kreuz.multipliziere(sin);
        multipliziere(cos);
        addiere(kreuz);
        addiere(k);
    }

    public String toString() {
        return "( " + x + " | " + y + " | " + z + " )";
    }

    private double laenge() {
        return Math.sqrt(skalarProdukt(this, this));
    }

    private static double skalarProdukt(Vektor3D pA, Vektor3D pB) {
        return pA.x * pB.x + pA.y * pB.y + pA.z * pB.z;
    }

    private static Vektor3D kreuzprodukt(Vektor3D pA, Vektor3D pB) {
        return new Vektor3D(pA.y * pB.z - pA.z * pB.y, pA.z * pB.x - pA.x * pB.z,
                pA.x * pB.y - pA.y * pB.x);
    }

    private static double spatprodukt(Vektor3D pA, Vektor3D pB, Vektor3D pC) {
        return skalarProdukt(pA, kreuzprodukt(pB, pC));
    }
}
