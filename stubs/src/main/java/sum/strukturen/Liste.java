package sum.strukturen;

import java.util.ArrayList;

/**
 * Ersatz (stubs/) für die Liste der Zeichenbibliothek: eine Liste mit einem Positionszeiger.
 */
public class Liste<T> {
    private ArrayList<T> hatElemente = new ArrayList<T>();
    private int zPosition;

    /**
     * Hänge das Element hinten an.
     */
    public void haengeAn(T pElement) {
        hatElemente.add(pElement);
    }

    /**
     * Setze den Zeiger auf das erste Element.
     */
    public void zumAnfang() {
        zPosition = 0;
    }

    /**
     * Ist die Liste leer?
     */
    public boolean istLeer() {
        return hatElemente.isEmpty();
    }

    /**
     * Steht der Zeiger hinter dem letzten Element?
     */
    public boolean istDahinter() {
        return zPosition >= hatElemente.size();
    }

    /**
     * Erhalte das Element am Zeiger.
     */
    public T aktuelles() {
        return hatElemente.get(zPosition);
    }

    /**
     * Setze den Zeiger auf das nächste Element.
     */
    public void vor() {
        zPosition++;
    }

    /**
     * Entferne das Element am Zeiger; der Zeiger steht danach auf dem nächsten.
     */
    public void entferneAktuelles() {
        hatElemente.remove(zPosition);
    }
}
