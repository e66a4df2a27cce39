/*
 * Checks what points, lines, the axis cross, the star and the car draw, or how they move, by
 * handing them a recording pen and a camera from a fresh 400 by 300 screen. One test also looks at
 * the real window with a screen capture, so it needs a display, since java.awt.Robot cannot be
 * created in a headless environment. The helpers step through a figure's atom list to reach one
 * atom or to count them all.
 */
package sum.dreidimensional;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import sum.kern.Stift;

class ZeichnenTest {
    final Bildschirm3D bildschirm = new Bildschirm3D(400, 300);
    final Kamera3D kamera = bildschirm.kamera;
    final ProtokollStift stift = new ProtokollStift();

    @Test
    void beschrifteterPunktUndLinie() {
        new Punkt3D(new Vektor3D(), "P").zeichneDich(kamera, stift);
        // Ein Kreuz aus zwei Strichen um die Mitte, die Beschriftung an seinem oberen rechten Ende.
        assertEquals(2, stift.striche.size());
        double[] strich = stift.striche.get(0);
        // The midpoint of the first stroke is the screen centre, where the camera shows the
        // origin.
        assertEquals(200, (strich[0] + strich[2]) / 2, 1);
        assertEquals(150, (strich[1] + strich[3]) / 2, 1);
        assertEquals(List.of("P"), stift.texte);

        stift.striche.clear();
        new Linie3D(new Vektor3D(), new Vektor3D(0, 0, 1)).zeichneDich(kamera, stift);
        assertEquals(1, stift.striche.size());
        Vektor2D oben = new Punkt3D(new Vektor3D(0, 0, 1)).gibPosition(kamera);
        // The drawn line runs from the centre to where (0|0|1) appears; its end is compared as
        // whole numbers with a tolerance of 1.
        assertArrayEquals(new double[] { 200, 150, (int) oben.gibH(), (int) oben.gibV() },
                stift.striche.get(0), 1);
    }

    @Test
    void nichtsHinterDerKameraUndNichtsUnsichtbares() {
        // From the camera's start this point lies behind it, so neither the point, its label nor a
        // line to it may produce strokes; the point built with false must not draw either.
        Vektor3D hinten = new Vektor3D(20, 20, 20);
        new Punkt3D(hinten, "hinten").zeichneDich(kamera, stift);
        new Linie3D(new Vektor3D(), hinten).zeichneDich(kamera, stift);
        new Punkt3D(new Vektor3D(1, 0, 0), false).zeichneDich(kamera, stift);
        assertTrue(stift.striche.isEmpty());
        assertTrue(stift.texte.isEmpty());
    }

    @Test
    void koordinatenKreuz() {
        KoordinatenKreuz kreuz = new KoordinatenKreuz(5);
        kreuz.zeichneDich(kamera, stift);
        // Zwei Striche je Pfeilspitze, die Größe an jeder Spitze.
        assertEquals(6, stift.striche.size());
        assertEquals(List.of("5", "5", "5"), stift.texte);
        Vektor2D spitzeX = new Punkt3D(new Vektor3D(5, 0, 0)).gibPosition(kamera);
        // The first stroke starts at the screen position of the x tip, which moves with
        // setzeGroesse.
        assertEquals(spitzeX.gibH(), stift.striche.get(0)[0], 1e-9);

        kreuz.setzeGroesse(3);
        stift.striche.clear();
        stift.texte.clear();
        kreuz.zeichneDich(kamera, stift);
        assertEquals(List.of("3", "3", "3"), stift.texte);
        spitzeX = new Punkt3D(new Vektor3D(3, 0, 0)).gibPosition(kamera);
        assertEquals(spitzeX.gibH(), stift.striche.get(0)[0], 1e-9);
    }

    @Test
    void sternDrehtSichUmSeineMitte() throws InterruptedException {
        Vektor3D mitte = new Vektor3D(1, 2, 3);
        Stern stern = new Stern(mitte, 2, 4);
        Punkt3D ecke = (Punkt3D) atom(stern, 1);
        Vektor3D vorher = ecke.gibKoordinaten();
        Thread.sleep(200);
        // Calling gibAtome after the pause is expected to turn the star by the elapsed time, while
        // the corners keep their distances 1 and 2 from the middle.
        stern.gibAtome();
        assertNotEquals(vorher.toString(), ecke.gibKoordinaten().toString());
        assertEquals(1, ecke.gibKoordinaten().entfernung(mitte), 1e-9);
        assertEquals(2, ((Punkt3D) atom(stern, 2)).gibKoordinaten().entfernung(mitte), 1e-9);
        assertEquals(20, anzahl(stern.gibAtome()));
    }

    @Test
    void bildschirmZeichnetAtomeVorFigurenUndEntferntSie() throws Exception {
        List<String> folge = new ArrayList<String>();
        Atom3D atom = new Atom3D() {
            public void zeichneDich(Kamera3D pKamera, Stift pStift) {
                folge.add("Atom");
            }
        };
        Figur3D figur = new Figur3D() {
            {
                neuesAtom(new Atom3D() {
                    public void zeichneDich(Kamera3D pKamera, Stift pStift) {
                        folge.add("Figurenatom");
                    }
                });
            }

            public void zeichneDich(Kamera3D pKamera, Stift pStift) {
                folge.add("Figur");
            }
        };
        bildschirm.haengeAn(figur);
        bildschirm.haengeAn(atom);
        bildschirm.haengeAn(atom);
        bildschirm.haengeAn(new KoordinatenKreuz(5));
        bildschirm.aktualisiere3D();
        // Plain atoms draw first in the order attached, and one attached twice draws twice; then
        // come the figure's own atoms and then the figure; the axis cross adds nothing to the
        // list.
        assertEquals(List.of("Atom", "Atom", "Figurenatom", "Figur"), folge);

        // Das Fenster zeigt das Bild: weißer Grund, schwarze Achsen im Ursprung.
        Thread.sleep(300);
        Toolkit.getDefaultToolkit().sync();
        Frame[] fenster = Frame.getFrames();
        // The first component of the newest frame is taken as the drawing surface, its corner on
        // screen fixing the capture area; the pause and sync give the window time to paint.
        Point p = fenster[fenster.length - 1].getComponent(0).getLocationOnScreen();
        BufferedImage bild = new Robot().createScreenCapture(new Rectangle(p.x, p.y, 400, 300));
        assertEquals(0xFFFFFF, bild.getRGB(10, 10) & 0xFFFFFF);
        int dunkelste = 255;
        // Row 100 lies above the centre at 150, where the z axis runs upwards; a blue channel
        // below 192 in any of the five pixels around column 200 counts as seen.
        for (int h = 198; h <= 202; h++) {
            dunkelste = Math.min(dunkelste, bild.getRGB(h, 100) & 0xFF);
        }
        assertTrue(dunkelste < 192, "z-Achse nicht zu sehen");

        folge.clear();
        // One entferne of the atom attached twice is expected to remove both entries, since
        // nothing may draw afterwards.
        bildschirm.entferne(atom);
        bildschirm.entferne(figur);
        bildschirm.aktualisiere3D();
        assertTrue(folge.isEmpty());
    }

    @Test
    void autoFaehrtInSeineRichtung() throws InterruptedException {
        Vektor3D start = new Vektor3D(1, 1, 0);
        long t0 = System.currentTimeMillis();
        Auto auto = new Auto(start.kopie(), 0);
        auto.setzeBeschleunigung(5);
        // The test expects each gibAtome call to move the car by the time passed; with heading 0
        // it drives along +x, so y must stay 1.
        auto.gibAtome();
        Thread.sleep(100);
        auto.gibAtome();
        long zeit = System.currentTimeMillis() - t0;
        double weg = auto.gibKoordinaten().entfernung(start);
        // Beschleunigung höchstens 1 * 0.0001 je ms², also weg <= 0.0001 * zeit².
        assertTrue(weg > 0 && weg <= 0.0001 * zeit * zeit + 1e-9, "weg " + weg);
        assertEquals(1, auto.gibKoordinaten().gibY(), 1e-9);

        Thread.sleep(1000);
        auto.gibAtome();
        Vektor3D vorher = auto.gibKoordinaten();
        t0 = System.currentTimeMillis();
        Thread.sleep(200);
        auto.gibAtome();
        // Höchstgeschwindigkeit 0.05 je ms.
        assertTrue(auto.gibKoordinaten().entfernung(vorher) <= 0.05 * (System.currentTimeMillis() - t0 + 1));

        auto.setzeBeschleunigung(-1);
        Thread.sleep(1000);
        auto.gibAtome();
        vorher = auto.gibKoordinaten();
        auto.setzeDrehGeschwindigkeit(1);
        t0 = System.currentTimeMillis();
        Thread.sleep(100);
        auto.gibAtome();
        zeit = System.currentTimeMillis() - t0 + 1;
        // Gebremst steht es still und rückwärts fährt es nicht; drehen kann es sich auf der Stelle.
        VektorTest.gleich(vorher.gibX(), vorher.gibY(), 0, auto.gibKoordinaten());
        assertTrue(auto.gibRichtungH() > 0 && auto.gibRichtungH() <= 0.18 * zeit);
    }

    @Test
    void kameraHinterDemAuto() {
        Auto auto = new Auto(new Vektor3D(3, 4, 0), 60);
        auto.setzeKameraHinterDich(kamera);
        Punkt3D ort = new Punkt3D(auto.gibKoordinaten());
        assertTrue(ort.vorKamera(kamera));
        assertEquals(200, ort.gibPosition(kamera).gibH(), 0.5);
        assertTrue(kamera.gibKoordinaten().gibZ() > 0);
        // The camera is expected 4 units from the car, raised, with the car centred horizontally.
        assertEquals(4, kamera.gibKoordinaten().entfernung(auto.gibKoordinaten()), 1e-9);
    }

    /**
     * Index 0 is the first atom; the list's cursor is left on the returned atom.
     */
    static Atom3D atom(Figur3D pFigur, int pNummer) {
        sum.strukturen.Liste<Atom3D> atome = pFigur.gibAtome();
        atome.zumAnfang();
        for (int i = 0; i < pNummer; i++) {
            atome.vor();
        }
        return atome.aktuelles();
    }

    static int anzahl(sum.strukturen.Liste<Atom3D> pAtome) {
        int n = 0;
        for (pAtome.zumAnfang(); !pAtome.istDahinter(); pAtome.vor()) {
            n++;
        }
        return n;
    }
}
