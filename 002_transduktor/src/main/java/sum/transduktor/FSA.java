/*
 * Builds the main window of a Mealy-machine (transducer) editor and wires its parts together: the
 * automaton component draws into the display and output components and reports edits to the edit
 * panel, while the control panel drives the automaton and writes to the status bar. File-menu
 * actions are dispatched by their label to load, save or close, with paths picked in a file dialog
 * and checked against the ".trd" extension. A LOAD_FILE event loads a path passed in the event.
 * Two helpers open data streams on a named file.
 */
package sum.transduktor;

import bluej.extensions.BlueJ;

import java.awt.BorderLayout;
import java.awt.Event;
import java.awt.FileDialog;
import java.awt.Menu;
import java.awt.MenuItem;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class FSA extends DestroyableFrame
  implements MenuListener {
  /**
   * Created in init, which the constructor runs before the window is shown, so menu actions and
   * events can rely on it being set.
   */
  FiniteStateAutomaton fsa;
  JifPanel fsaPanel;
  JifPanel displayPanel;
  JifPanel outputPanel;
  FsaEditPanel editPanel;
  FsaControlPanel controlPanel;
  FsaDisplay display;
  FsaOutput output;
  StatusBar statusBar;

  Menu fileMenu = new Menu("Datei");
  MenuItem loadFileItem = new MenuItem("Laden");
  MenuItem saveFileItem;
  MenuItem exitFileItem;

  /**
   * The strings compared here must equal the MenuItem labels set in the constructor; an unmatched
   * label does nothing.
   */
  public void menuActionPerformed(String action) {
     if(action.equals("Laden")) {
       FixedFileDialog ffd = new FixedFileDialog(this, "Lade Transduktor-Datei", FileDialog.LOAD);
       FilenameExtensionFilter fef = new FilenameExtensionFilter(".trd", true);
       ffd.setFilenameFilter(fef);
       ffd.setFile("*.trd");
       ffd.setVisible(true);
       String dir = ffd.getDirectory();
       String file = ffd.getFile();
       // The dialog gives null directory or file when it is cancelled, so nothing is loaded in
       // that case.
       if((dir != null) && (file != null)) {
         // Names that the extension filter rejects are ignored without any message.
         if(fef.accept(new File(dir), file)) {
           if(!(new File(dir+file).exists()))
             OKDialog.createOKDialog(dir+file+" not found!");
           else {
             try {
               // A read error here is only printed to the console; the user sees no dialog.
               fsa.loadFromFile(dir+file);
             }
             catch(IOException ioe) {ioe.printStackTrace();}
           }
         }
       }
     }
     else if(action.equals("Speichern")) {
       FixedFileDialog ffd = new FixedFileDialog(this, "Speichere Transduktor-Datei", FileDialog.SAVE);
       FilenameExtensionFilter fef = new FilenameExtensionFilter(".trd", true);
       ffd.setFile("*.trd");
       ffd.setVisible(true);
       String dir = ffd.getDirectory();
       String file = ffd.getFile();
       if((dir != null) && (file != null)) {
         if(fef.accept(new File(dir), file)) {
           try {
             // The same extension check guards saving.
             fsa.saveToFile(dir+file);
           }
           catch(IOException ioe) {
             ioe.printStackTrace();
             // Unlike loading, a failed save is also reported to the user in a dialog.
             OKDialog.createOKDialog(dir+file+" konnte nicht gespeichert werden!");
           }
         }
       }
     }
     else if(action.equals("Beenden"))
       dispose();
   }


  public FSA(BlueJ pBlueJ) {
    super ("Mealy-Automat - Transduktor");
    fileMenu.add(loadFileItem);
    saveFileItem = new MenuItem("Speichern");
    fileMenu.add(saveFileItem);
    exitFileItem = new MenuItem("Beenden");
    fileMenu.add(exitFileItem);
    addMenu(fileMenu);
    // The window is sized to fill the whole screen.
    setSize (getToolkit().getScreenSize());
    addMenuListener(this);
    // The components must exist before setVisible triggers the first layout and paint.
    init();
    setVisible (true);
  }

  public void init()  {
    // Initialize Panel for editing FSA
    editPanel = new FsaEditPanel(this);
    add(editPanel);

    // Initialize Display Panel
    // ========================
    displayPanel = new JifPanel(80);
    displayPanel.setLayout(new BorderLayout());
    display = new FsaDisplay(this);
    displayPanel.add(BorderLayout.CENTER, display);
    add(displayPanel);

    // Initialize Output Panel
    // =======================
    outputPanel = new JifPanel(80);
    outputPanel.setLayout(new BorderLayout());
    output = new FsaOutput(this);
    outputPanel.add(BorderLayout.CENTER, output);
    add(outputPanel);

    // Initialize FSA Panel
    // ====================
    fsaPanel = new JifPanel(16);
    fsaPanel.setLayout(new BorderLayout());
    // The automaton takes the display and output components, so it must be built after them.
    fsa = new FiniteStateAutomaton(this, display, output);
    fsaPanel.add(BorderLayout.CENTER, fsa);
    add(fsaPanel);

    // Two-way wiring: the edit panel changes the automaton, and the automaton notifies the edit
    // panel of edits.
    editPanel.setTargetFSA(fsa);
    fsa.addFsaEditListener(editPanel);

    statusBar = new StatusBar();
    add(statusBar);

    // Built last because it needs both the automaton and the status bar.
    controlPanel = new FsaControlPanel(fsa, statusBar);
    add(controlPanel);

     // Arrange everything
    RuleBasedLayout r = new RuleBasedLayout();
    // Left column from top: display, output, automaton panel, with the status bar pinned to the
    // bottom; each is stretched right to the edit panel's left edge.
    r.move(r.top(displayPanel), r.top(this));
    r.move(r.left(displayPanel), r.left(this));
    r.stretch(r.right(displayPanel), r.left(editPanel));

    r.move(r.top(outputPanel), r.bottom(displayPanel));
    r.move(r.left(outputPanel), r.left(this));
    r.stretch(r.right(outputPanel), r.left(editPanel));

    r.move(r.left(fsaPanel), r.left(this));
    r.move(r.top(fsaPanel), r.bottom(outputPanel));
    r.move(r.bottom(statusBar), r.bottom(this));
    r.move(r.left(statusBar), r.left(this));
    r.stretch(r.right(statusBar), r.left(editPanel));

    // Right column: edit panel at the top right, control panel below it with the same left edge.
    r.move(r.right(editPanel), r.right(this));
    r.move(r.top(editPanel), r.top(this));

    r.move(r.right(controlPanel), r.right(this));
    r.move(r.top(controlPanel), r.bottom(editPanel));
    r.stretch(r.left(controlPanel), r.left(editPanel));

    // The automaton panel takes whatever height remains between the output panel and the status
    // bar.
    r.stretch(r.bottom(fsaPanel), r.top(statusBar));
    r.stretch(r.right(fsaPanel), r.left(editPanel));
    setLayout (r);

    this.repaint();

  }

  public boolean handleEvent(Event evt) {
    // The event argument is cast to String, so it must carry the file path; returning true marks
    // the event handled, others go to the superclass.
    if(evt.id == Event.LOAD_FILE) {
      try {
        System.out.println("before the call");
        fsa.loadFromFile((String)evt.arg);
      }
      catch(IOException ioe) {
        System.out.println("Unable to load "+evt.arg+"!");
        ioe.printStackTrace();
      }
      return true;
    }

    return super.handleEvent(evt);
  }

  /**
   * A missing file throws FileNotFoundException; the caller must close the stream.
   */
  public DataInputStream openFileAsDataInputStream(String filename) throws FileNotFoundException {
    return new DataInputStream(new FileInputStream(filename));
  }

  /**
   * Returns null when the file cannot be opened, after printing the error, so callers must check
   * for null.
   */
  public DataOutputStream openFileAsDataOutputStream(String filename) {
    DataOutputStream dos = null;
    try {
      dos = new DataOutputStream(new FileOutputStream(filename));
    }
    catch(IOException ioe) {ioe.printStackTrace();}
    return dos;
  }
}
