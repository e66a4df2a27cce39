/*
 * Checks the vector arithmetic of Vektor3D and Vektor2D against values worked out by hand.
 */
package sum.dreidimensional;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class VektorTest {
    /**
     * Compares all three components with a tolerance of 1e-3 and puts the vector's text into the
     * failure message; the other test classes use it too.
     */
    static void gleich(double pX, double pY, double pZ, Vektor3D pV) {
        assertEquals(pX, pV.gibX(), 1e-3, pV.toString());
        assertEquals(pY, pV.gibY(), 1e-3, pV.toString());
        assertEquals(pZ, pV.gibZ(), 1e-3, pV.toString());
    }

    @Test
    void richtungAusWinkeln() {
        double d = -1 / Math.sqrt(3);
        // cos(-35.264°) is about 0.8165, and times cos 135° or -sin 135° that gives about -0.577,
        // as does sin(-35.264°), so all three components come out as -1/√3.
        gleich(d, d, d, new Vektor3D(135, -35.264));
        // H + 90 liegt rechts von H: von +x aus gesehen ist das -y.
        gleich(0, -1, 0, new Vektor3D(90, 0));
        gleich(0, 0, 1, new Vektor3D(0, 90));
    }

    @Test
    void rechnenAendertNurDiesenVektor() {
        Vektor3D a = new Vektor3D(1, 2, 2);
        Vektor3D b = a.kopie();
        // (1|2|2) + (1|1|1) = (2|3|3), doubled (4|6|6), minus (0|0|6) gives (4|6|0); a has length
        // 3, so its unit vector is (1/3|2/3|2/3).
        b.addiere(new Vektor3D(1, 1, 1));
        b.multipliziere(2);
        b.subtrahiere(new Vektor3D(0, 0, 6));
        gleich(1, 2, 2, a);
        gleich(4, 6, 0, b);
        gleich(1 / 3.0, 2 / 3.0, 2 / 3.0, a.einheitsvektor());
        assertEquals(3, a.entfernung(new Vektor3D()), 1e-9);
    }

    @Test
    void linearkombinationFindetDieFaktoren() {
        Vektor3D a = new Vektor3D(1, 1, 0);
        Vektor3D b = new Vektor3D(0, 2, 1);
        Vektor3D c = new Vektor3D(1, 0, 3);
        // 2a - b + 3c
        Vektor3D v = new Vektor3D(5, 0, 8);
        gleich(2, -1, 3, v.alsLinearkombination(a, b, c));
    }

    @Test
    void drehungUmAchse() {
        Vektor3D v = new Vektor3D(1, 0, 0);
        // The axis need not have length 1; turning +90° about +z takes +x to +y, and a vector
        // lying on the axis stays put.
        v.dreheUm(new Vektor3D(0, 0, 2), 90);
        gleich(0, 1, 0, v);
        v = new Vektor3D(1, 1, 1);
        v.dreheUm(new Vektor3D(1, 1, 1), 77);
        gleich(1, 1, 1, v);
    }

    @Test
    void vektor2D() {
        Vektor2D a = new Vektor2D(3, 4);
        Vektor2D b = new Vektor2D(1, 2);
        assertEquals(5, a.laenge(), 1e-9);
        assertEquals("( 4.0 | 6.0 )", a.summe(b).toString());
        assertEquals("( 2.0 | 2.0 )", a.differenz(b).toString());
        assertEquals("( 6.0 | 8.0 )", a.produkt(2).toString());
        assertEquals("( 3.0 | 4.0 )", a.toString());
        assertEquals(11, a.skalarProdukt(b), 1e-9);
        assertEquals(Math.sqrt(8), a.entfernung(b), 1e-9);
        assertEquals(1, a.einheitsvektor().laenge(), 1e-9);
    }
}
