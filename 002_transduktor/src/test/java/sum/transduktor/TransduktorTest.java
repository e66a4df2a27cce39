/*
 * Drives the transducer window the way a user would, starting it through the extension host,
 * pressing buttons by dispatching ActionEvents and reading fields, labels and the automaton's
 * state back. Each test opens its own window with start and disposes it at the end. The tests
 * cover the layout, editing with refused entries, stepping and running a word, saving and loading
 * through an AWT 1.0 LOAD_FILE event, the file name filter and closing the window.
 */
package sum.transduktor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bluej.extensions.ExtensionHost;

import java.awt.Button;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Event;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Menu;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class TransduktorTest {
  @TempDir
  Path dir;

  /** Starts the window the way the host does, through the extension. */
  static FSA start() throws Exception {
    // Runs the same path as the host: the extension is created by name, checked for compatibility,
    // and its startup opens the window.
    ExtensionHost.main(new String[] {"sum.transduktor.TransduktorExtension"});
    Frame[] frames = Frame.getFrames();
    // Takes the last frame in Frame.getFrames as the one just opened.
    return (FSA) frames[frames.length - 1];
  }

  static void press(Button button) {
    // Component.dispatchEvent delivers the event on the test thread, so the listeners' effects can
    // be checked right after the call.
    button.dispatchEvent(new ActionEvent(button, ActionEvent.ACTION_PERFORMED, button.getLabel()));
  }

  /** Enters q0 -a/x-> q1, q1 -b/y-> q0 with q0 as start state. */
  static void enterMachine(FsaEditPanel edit) {
    // States are added before the start state and the transitions, because those presses are
    // refused for names not yet in the automaton.
    for(String s : new String[] {"q0", "q1"}) {
      edit.state.setText(s);
      press(edit.addStateButton);
    }
    edit.state.setText("q0");
    press(edit.startStateButton);
    addTransition(edit, "q0", "a", "q1", "x");
    addTransition(edit, "q1", "b", "q0", "y");
  }

  static void addTransition(FsaEditPanel edit, String from, String input, String to, String out) {
    edit.from.setText(from);
    edit.input.setText(input);
    edit.to.setText(to);
    edit.out.setText(out);
    press(edit.addTransitionButton);
  }

  static String run(FSA fsa, String word) {
    fsa.controlPanel.word.setText(word);
    press(fsa.controlPanel.startButton);
    press(fsa.controlPanel.runButton);
    return fsa.statusBar.getText();
  }

  /** The message of the dialogs now shown, which are then closed. */
  static String dialogs() {
    String messages = "";
    for(Window w : Window.getWindows())
      if((w instanceof Dialog) && w.isShowing()) {
        // The dialogs from OKDialog are modeless, so a press returns while they stay showing;
        // their label is the first component added. Disposing them keeps a later call from reading
        // them again.
        messages += ((Label) ((Dialog) w).getComponent(0)).getText();
        w.dispose();
      }
    return messages;
  }

  @Test
  void startOpensTheLaidOutWindow() throws Exception {
    FSA fsa = start();
    assertEquals("Mealy-Automat - Transduktor", fsa.getTitle());
    Menu menu = fsa.getMenuBar().getMenu(0);
    assertEquals("Datei", menu.getLabel());
    assertEquals("Laden Speichern Beenden",
                 menu.getItem(0).getLabel() + " " + menu.getItem(1).getLabel() + " " + menu.getItem(2).getLabel());
    Insets in = fsa.getInsets();
    // The display and output panels are each 80 pixels high and stacked from the top inside the
    // insets; the diagram fills the space down to the status bar, and the edit and control panels
    // form the right column.
    assertEquals(in.top, fsa.displayPanel.getY());
    assertEquals(in.left, fsa.displayPanel.getX());
    assertEquals(80, fsa.displayPanel.getHeight());
    assertEquals(fsa.displayPanel.getY() + 80, fsa.outputPanel.getY());
    assertEquals(fsa.outputPanel.getY() + 80, fsa.fsaPanel.getY());
    assertEquals(fsa.statusBar.getY(), fsa.fsaPanel.getY() + fsa.fsaPanel.getHeight());
    assertEquals(fsa.getHeight() - in.bottom, fsa.statusBar.getY() + fsa.statusBar.getHeight());
    assertEquals(fsa.getWidth() - in.right, fsa.editPanel.getX() + fsa.editPanel.getWidth());
    assertEquals(in.top, fsa.editPanel.getY());
    for(Component c : new Component[] {fsa.displayPanel, fsa.outputPanel, fsa.fsaPanel, fsa.statusBar})
      assertEquals(fsa.editPanel.getX(), c.getX() + c.getWidth());
    assertEquals(fsa.editPanel.getY() + fsa.editPanel.getHeight(), fsa.controlPanel.getY());
    assertEquals(fsa.editPanel.getX(), fsa.controlPanel.getX());
    assertEquals(fsa.getWidth() - in.right, fsa.controlPanel.getX() + fsa.controlPanel.getWidth());
    assertTrue(fsa.fsaPanel.getHeight() > 100);
    fsa.dispose();
  }

  @Test
  void editAndSelectStates() throws Exception {
    FSA fsa = start();
    FsaEditPanel edit = fsa.editPanel;
    enterMachine(edit);
    assertEquals(List.of("q0", "q1"), fsa.fsa.states);
    assertEquals("q0", fsa.fsa.startState);
    assertEquals(List.of("q0 -a/x-> q1", "q1 -b/y-> q0"), List.of(edit.transitionList.getItems()));
    // A transition with the same state and input is replaced.
    addTransition(edit, "q0", "a", "q0", "z");
    // The old q0/a transition is dropped and the new one comes after "q1 -b/y-> q0", so it is item
    // 1.
    assertEquals("q0 -a/z-> q0", edit.transitionList.getItem(1));

    // Wrong entries are refused and change nothing.
    edit.state.setText(" ");
    press(edit.addStateButton);
    edit.state.setText("q7");
    press(edit.startStateButton);
    press(edit.removeStateButton);
    addTransition(edit, "q0", "ab", "q1", "");
    addTransition(edit, "q0", "b", "q9", "");
    // The five wrong entries give five messages in press order; the start and remove buttons both
    // report q7, and the "ab" input is refused before q1 is looked up.
    assertEquals("Bitte einen Zustandsnamen eingeben!Zustand \"q7\" existiert nicht!"
                 + "Zustand \"q7\" existiert nicht!Die Eingabe muss genau ein Zeichen sein!"
                 + "Zustand \"q9\" existiert nicht!", dialogs());
    assertEquals(2, fsa.fsa.states.size());
    assertEquals(2, fsa.fsa.transitions.size());

    // Clicking a state in the diagram selects it.
    Point p = fsa.fsa.positionOf(1);
    // A press a few pixels away from positionOf(1) still lands on the second state and selects it.
    fsa.fsa.dispatchEvent(new MouseEvent(fsa.fsa, MouseEvent.MOUSE_PRESSED, 0, 0, p.x + 5, p.y - 5, 1, false));
    assertEquals("q1", edit.state.getText());

    edit.from.setText("q1");
    edit.input.setText("b");
    press(edit.removeTransitionButton);
    assertEquals(List.of("q0 -a/z-> q0"), List.of(edit.transitionList.getItems()));
    edit.state.setText("q0");
    // Removing q0 also clears the start state and the transition q0 -a/z-> q0 that uses it.
    press(edit.removeStateButton);
    assertEquals(List.of("q1"), fsa.fsa.states);
    assertNull(fsa.fsa.startState);
    assertEquals(0, edit.transitionList.getItemCount());
    fsa.dispose();
  }

  @Test
  void runByStepsAndToTheEnd() throws Exception {
    FSA fsa = start();
    fsa.controlPanel.word.setText("abab");
    press(fsa.controlPanel.startButton);
    assertEquals("Kein Startzustand!", fsa.statusBar.getText());
    enterMachine(fsa.editPanel);
    press(fsa.controlPanel.startButton);
    assertEquals("Start in q0", fsa.statusBar.getText());
    // One step reads 'a' in q0, goes to q1, writes x and moves the marked position from 0 to 1.
    press(fsa.controlPanel.stepButton);
    assertEquals("q0 -a/x-> q1   ", fsa.statusBar.getText());
    assertEquals("abab", fsa.display.text);
    assertEquals(1, fsa.display.position);
    assertEquals("x", fsa.output.text);
    assertEquals("q1", fsa.fsa.current);
    // The run goes on from q1: b/y to q0, a/x to q1, b/y to q0, so the output grows to xyxy.
    press(fsa.controlPanel.runButton);
    assertEquals("q1 -b/y-> q0   Ende, Ausgabe: xyxy", fsa.statusBar.getText());
    assertEquals("xyxy", fsa.output.text);
    press(fsa.controlPanel.stepButton);
    assertEquals("Bitte zuerst starten.", fsa.statusBar.getText());
    // With "abcb" the run writes x and y, then stops in q0 at 'c', leaving the mark on index 2.
    assertEquals("Kein Übergang aus q0 für 'c'!", run(fsa, "abcb"));
    assertEquals("xy", fsa.output.text);
    assertEquals(2, fsa.display.position);
    fsa.dispose();
  }

  @Test
  void saveAndLoadByEvent() throws Exception {
    FSA fsa = start();
    enterMachine(fsa.editPanel);
    String file = dir.resolve("m.trd").toString();
    fsa.fsa.saveToFile(file);
    // Saving into a directory that does not exist throws, and the check after it shows that no
    // directory was made.
    assertThrows(FileNotFoundException.class, () -> fsa.fsa.saveToFile(dir.resolve("none").resolve("m.trd").toString()));
    assertFalse(Files.exists(dir.resolve("none")));
    fsa.dispose();

    FSA second = start();
    // postEvent returns true here, so the window handled the load event; the loaded machine then
    // runs abab just as the one that was saved.
    assertTrue(second.postEvent(new Event(second, Event.LOAD_FILE, file)));
    assertEquals(List.of("q0", "q1"), second.fsa.states);
    assertEquals(List.of("q0 -a/x-> q1", "q1 -b/y-> q0"), List.of(second.editPanel.transitionList.getItems()));
    assertEquals("q1 -b/y-> q0   Ende, Ausgabe: xyxy", run(second, "abab"));

    PrintStream out = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    // System.out is swapped to catch the load error and restored in finally, so later output goes
    // back to the console even if the post throws.
    System.setOut(new PrintStream(printed));
    try {
      second.postEvent(new Event(second, Event.LOAD_FILE, dir.resolve("missing.trd").toString()));
    }
    finally {
      System.setOut(out);
    }
    assertTrue(printed.toString().contains("Unable to load " + dir.resolve("missing.trd") + "!"));
    // A failed load leaves the machine from the earlier load in place.
    assertEquals(2, second.fsa.states.size());
    second.dispose();
  }

  @Test
  void onlyTrdFilesAreTaken() {
    FilenameExtensionFilter filter = new FilenameExtensionFilter(".trd", true);
    // The true argument makes the match ignore case; a name that is only "trd" has no ".trd"
    // ending and is refused.
    assertTrue(filter.accept(new File("."), "m.trd"));
    assertTrue(filter.accept(new File("."), "M.TRD"));
    assertFalse(filter.accept(new File("."), "m.txt"));
    assertFalse(filter.accept(new File("."), "trd"));
    assertFalse(new FilenameExtensionFilter(".trd", false).accept(new File("."), "M.TRD"));
  }

  @Test
  void quitAndCloseButtonCloseTheWindow() throws Exception {
    FSA fsa = start();
    // Item 2 of the file menu is "Beenden"; a window that is no longer displayable has been
    // disposed.
    fsa.fileMenu.getItem(2).dispatchEvent(new ActionEvent(fsa.exitFileItem, ActionEvent.ACTION_PERFORMED, "Beenden"));
    assertFalse(fsa.isDisplayable());
    FSA second = start();
    second.dispatchEvent(new WindowEvent(second, WindowEvent.WINDOW_CLOSING));
    assertFalse(second.isDisplayable());
  }
}
