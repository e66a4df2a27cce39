package beispiel;

import sum.dreidimensional.Auto;
import sum.dreidimensional.Bildschirm3D;
import sum.dreidimensional.KoordinatenKreuz;
import sum.dreidimensional.Linie3D;
import sum.dreidimensional.Punkt3D;
import sum.dreidimensional.Stern;
import sum.dreidimensional.Vektor3D;

/**
 * Beispiel: Ein Bildschirm3D mit Koordinatenkreuz, Stern, Auto, Punkt und Linie. Das Auto
 * beschleunigt und fährt eine Kurve, die Kamera folgt ihm eine Zeit lang; nach einigen
 * Sekunden endet das Programm von selbst.
 */
public class Beispiel3D {
    public static void main(String[] pArgumente) throws InterruptedException {
        Bildschirm3D bildschirm = new Bildschirm3D(800, 600);
        bildschirm.haengeAn(new KoordinatenKreuz(5));
        bildschirm.haengeAn(new Stern(new Vektor3D(0, 4, 3)));
        bildschirm.haengeAn(new Punkt3D(new Vektor3D(4, 4, 0), "Punkt"));
        bildschirm.haengeAn(new Linie3D(new Vektor3D(-3, 0, 0), new Vektor3D(-3, -3, 3)));
        Auto auto = new Auto(new Vektor3D(3, -3, 0), 90);
        bildschirm.haengeAn(auto);
        auto.setzeBeschleunigung(0.02);
        auto.setzeDrehGeschwindigkeit(0.2);

        long start = System.currentTimeMillis();
        long zeit = 0;
        while (zeit < 10000) {
            if (zeit > 2000) {
                auto.setzeBeschleunigung(0);
            }
            if (zeit > 5000 && zeit < 8000) {
                auto.setzeKameraHinterDich(bildschirm.kamera);
            }
            bildschirm.aktualisiere3D();
            Thread.sleep(20);
            zeit = System.currentTimeMillis() - start;
        }
        System.exit(0);
    }
}
