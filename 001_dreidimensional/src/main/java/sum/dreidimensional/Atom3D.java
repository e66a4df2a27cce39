package sum.dreidimensional;

import sum.kern.Stift;

/**
 * SuM: Abstrakte Oberklasse von 3D Atomen.
 */
public abstract class Atom3D {
    /**
     * Zeichne dieses Atome.
     * 
     * @param pKamera
     *            Die Kamera, die auf das Geschehen blickt.
     * @param pStift
     *            Der Stift mit dem die 2D Darstellung gemalt wird.
     */
    public abstract void zeichneDich(Kamera3D pKamera, Stift pStift);
}
