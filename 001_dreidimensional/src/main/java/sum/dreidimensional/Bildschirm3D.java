package sum.dreidimensional;

import sum.kern.Bildschirm;
import sum.kern.Buntstift;
import sum.kern.Stift;
import sum.strukturen.Liste;

/**
 * SuM: Ein in der dritten Dimension beobachtbarer Bildschirm.
 */
public class Bildschirm3D extends Bildschirm {
    private Liste<Atom3D> hatAtome;

    private Liste<Figur3D> hatFiguren;

    private Stift hatStift;

    private Buntstift hatBuntstift;

    /**
     * Die Kamera, die diese Sicht rendert.
     */
    public Kamera3D kamera;

    /**
     * Konstruktor für einen neuen Bildschirm.
     */
    public Bildschirm3D() {
        // Every constructor runs gemeinsamerKonstruktor afterwards, so the lists, pens and camera
        // exist before anything can be attached.
        super(true);
        gemeinsamerKonstruktor();
    }

    /**
     * Konstruktor für einen neuen Bildschirm mit fixer Größe.
     *
     * @param pBreite
     *            Die Breite des Bildschirms in Pixel.
     * @param pHoehe
     *            Die Hoehe des Bildschirms in Pixel.
     */
    public Bildschirm3D(int pBreite, int pHoehe) {
        super(pBreite, pHoehe, true);
        gemeinsamerKonstruktor();
    }

    /**
     * Konstruktor für einen fixen Bildschirm am angegebenen Ort.
     * 
     * @param pLinks
     *            Horizontale Position des Fensters.
     * @param pOben
     *            Vertikale Position des Fensters.
     * @param pBreite
     *            Breite des Bildschirms in Pixel.
     * @param pHoehe
     *            Höhe des Bildschirms in Pixel.
     */
    public Bildschirm3D(int pLinks, int pOben, int pBreite, int pHoehe) {
        super(pLinks, pOben, pBreite, pHoehe, true);
        gemeinsamerKonstruktor();
    }

    /**
     * Initialisierung.
     */
    private void gemeinsamerKonstruktor() {
        hatAtome = new Liste<Atom3D>();
        hatFiguren = new Liste<Figur3D>();
        hatStift = new Stift();
        hatBuntstift = new Buntstift();
        // The camera keeps this screen and reads its width and height on every projection, so
        // resizing takes effect on the next frame.
        kamera = new Kamera3D(new Vektor3D(10, 10, 10), 135, -35.264, this);
    }

    /**
     * Aktualisiere den Bildschirm.
     */
    public void aktualisiere3D() {
        // The order matters. Clearing first keeps earlier frames from showing through, and
        // zeichneDich comes last so it shows the finished frame.
        loescheAlles();
        zeichne3D();
        zeichneDich();
    }

    /**
     * Übermale den Bildschirminhalt mit einem gefüllten Rechteck.
     */
    public void loescheAlles() {
        hatBuntstift.setzeFarbe(11);
        hatBuntstift.setzeFuellMuster(1);
        hatBuntstift.bewegeBis(0, 0);
        hatBuntstift.zeichneRechteck(breite(), hoehe());
    }

    /**
     * Zeichne alle Atome und Figuren.
     */
    public void zeichne3D() {
        // Loose atoms are drawn first, so figures always end up on top of them.
        zeichneAtome(hatAtome);
        zeichneFiguren();
    }

    /**
     * Zeichne die gegebenen Atome.
     */
    private void zeichneAtome(Liste<Atom3D> pAtome) {
        // The list's own cursor is used, so calling another cursor method on the same list during
        // the loop would disturb the iteration.
        pAtome.zumAnfang();
        if (pAtome.istLeer() == false) {
            while (pAtome.istDahinter() == false) {
                pAtome.aktuelles().zeichneDich(kamera, hatStift);
                pAtome.vor();
            }
        }
    }

    /**
     * Lasse alle Figuren sich zeichnen.
     */
    private void zeichneFiguren() {
        hatFiguren.zumAnfang();
        if (hatFiguren.istLeer() == false) {
            while (hatFiguren.istDahinter() == false) {
                // gibAtome updates the figure before returning, so each figure gets one update per
                // frame. The figure's own zeichneDich then draws over its atoms.
                zeichneAtome(hatFiguren.aktuelles().gibAtome());
                hatFiguren.aktuelles().zeichneDich(kamera, hatStift);
                hatFiguren.vor();
            }
        }
    }

    /**
     * Den Bildschirm mit einem neuen Atom beschicken.
     */
    public void haengeAn(Atom3D pAtom) {
        hatAtome.haengeAn(pAtom);
    }

    /**
     * Den Bildschirm mit einer neuen Figur beschicken.
     */
    public void haengeAn(Figur3D pFigur) {
        hatFiguren.haengeAn(pFigur);
    }

    /**
     * Entferne ein Atom vom Bildschirm.
     */
    public void entferne(Atom3D pAtom) {
        // Entries are matched by identity, not equals, and every occurrence is removed. The cursor
        // only advances when nothing was removed at the current position.
        hatAtome.zumAnfang();
        if (hatAtome.istLeer() == false) {
            while (hatAtome.istDahinter() == false) {
                if (hatAtome.aktuelles() == pAtom) {
                    hatAtome.entferneAktuelles();
                } else {
                    hatAtome.vor();
                }
            }
        }
    }

    /**
     * Entferne eine Figur vom Bildschirm.
     */
    public void entferne(Figur3D pFigur) {
        hatFiguren.zumAnfang();
        if (hatFiguren.istLeer() == false) {
            while (hatFiguren.istDahinter() == false) {
                if (hatFiguren.aktuelles() == pFigur) {
                    hatFiguren.entferneAktuelles();
                } else {
                    hatFiguren.vor();
                }
            }
        }
    }
}
