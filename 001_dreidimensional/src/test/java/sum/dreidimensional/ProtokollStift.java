/*
 * Records, for the tests, each line the pen draws while it is down, from its last target to the
 * new one, plus each text it writes; every call still goes on to the real pen.
 */
package sum.dreidimensional;

import java.util.ArrayList;
import java.util.List;

import sum.kern.Stift;

/**
 * Testhilfe: Ein Stift, der seine Striche (hVon, vVon, hBis, vBis) und Texte mitschreibt.
 */
class ProtokollStift extends Stift {
    List<double[]> striche = new ArrayList<double[]>();
    List<String> texte = new ArrayList<String>();
    /**
     * Last target of bewegeBis, 0|0 before the first move.
     */
    private double zH;
    private double zV;
    private boolean zUnten;

    public void hoch() {
        super.hoch();
        zUnten = false;
    }

    public void runter() {
        super.runter();
        zUnten = true;
    }

    public void bewegeBis(double pH, double pV) {
        super.bewegeBis(pH, pV);
        if (zUnten) {
            striche.add(new double[] { zH, zV, pH, pV });
        }
        zH = pH;
        zV = pV;
    }

    public void schreibeText(String pText) {
        super.schreibeText(pText);
        texte.add(pText);
    }
}
