/*
 * Checks how a camera taken from a fresh 400 by 300 screen maps the origin and other points to
 * screen positions, and how panning, tilting and moving change that mapping. Each test gets a new
 * instance of the class and so its own screen and camera, which is why the tests may move the
 * camera freely.
 */
package sum.dreidimensional;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class KameraTest {
    final Kamera3D kamera = new Bildschirm3D(400, 300).kamera;
    final Punkt3D ursprung = new Punkt3D(new Vektor3D());

    @Test
    void blicktAnfangsAufDenUrsprung() {
        Vektor2D p = ursprung.gibPosition(kamera);
        assertEquals(200, p.gibH(), 0.5);
        assertEquals(150, p.gibV(), 0.5);
        // Die z-Achse zeigt auf dem Bildschirm nach oben.
        assertTrue(new Punkt3D(new Vektor3D(0, 0, 1)).gibPosition(kamera).gibV() < 150);
    }

    @Test
    void schwenkenVerschiebtDasBild() {
        kamera.schwenkeUmH(10);
        assertTrue(ursprung.gibPosition(kamera).gibH() < 200);
        kamera.schwenkeNachH(135);
        // Turning to 135 degrees horizontally centres the origin again: from the start that
        // bewegen expects, (10|10|10), the origin lies in direction (-1|-1|-1), whose horizontal
        // angle is 135.
        assertEquals(200, ursprung.gibPosition(kamera).gibH(), 0.5);
        kamera.schwenkeUmV(-10);
        assertTrue(ursprung.gibPosition(kamera).gibV() < 150);
    }

    @Test
    void neigungIstBegrenzt() {
        // Tilting past the vertical is expected to stop at straight up, and an absolute tilt of
        // -200 at straight down.
        kamera.schwenkeUmV(500);
        VektorTest.gleich(0, 0, 1, kamera.gibRelativeBasisX());
        kamera.schwenkeNachV(-200);
        VektorTest.gleich(0, 0, -1, kamera.gibRelativeBasisX());
    }

    @Test
    void bewegen() {
        double abstand = ursprung.gibKoordinaten().entfernung(kamera.gibKoordinaten());
        kamera.bewegeVor(5);
        assertEquals(abstand - 5, ursprung.gibKoordinaten().entfernung(kamera.gibKoordinaten()), 1e-6);
        kamera.bewegeZurueck(5);
        kamera.bewegeRechts(2);
        assertTrue(ursprung.gibPosition(kamera).gibH() < 200);
        kamera.bewegeLinks(4);
        assertTrue(ursprung.gibPosition(kamera).gibH() > 200);
        kamera.bewegeRechts(2);
        // The moves add up to zero, so the camera must be back at its start.
        VektorTest.gleich(10, 10, 10, kamera.gibKoordinaten());
        kamera.verschiebeUm(new Vektor3D(0, 0, 5));
        VektorTest.gleich(10, 10, 15, kamera.gibKoordinaten());
        Vektor3D ort = new Vektor3D(-10, -10, -10);
        kamera.setzeKoordinaten(ort);
        // Changing the passed vector afterwards must not move the camera.
        ort.addiere(ort);
        // Von der anderen Seite aus liegt der Ursprung hinter der Kamera.
        VektorTest.gleich(-10, -10, -10, kamera.gibKoordinaten());
        assertTrue(!ursprung.vorKamera(kamera));
    }
}
