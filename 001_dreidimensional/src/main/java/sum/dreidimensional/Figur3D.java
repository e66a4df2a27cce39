/*
 * Groups atoms into one figure that subclasses fill through neuesAtom; Bildschirm3D draws the
 * atoms from gibAtome, then calls zeichneDich for extra drawing.
 */
package sum.dreidimensional;

import sum.kern.Stift;
import sum.strukturen.Liste;

/**
 * SuM: Abstrakte Oberklasse von 3D Figuren.
 */
public abstract class Figur3D {
    private Liste<Atom3D> hatAtome;

    public Figur3D() {
        hatAtome = new Liste<Atom3D>();
    }

    public Liste<Atom3D> gibAtome() {
        // The update hook runs first, so the returned atoms already hold their current positions.
        aktualisiere();
        return hatAtome;
    }

    protected void neuesAtom(Atom3D pAtom) {
        hatAtome.haengeAn(pAtom);
    }

    public void aktualisiere() {
    }

    public void zeichneDich(Kamera3D pKamera, Stift pStift) {
    }
}
