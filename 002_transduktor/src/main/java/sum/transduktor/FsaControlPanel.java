/*
 * Lays out a word field and three buttons in a two-column grid and turns each click into a start
 * or step of the automaton, showing the returned message in the status bar.
 */
package sum.transduktor;

import java.awt.Button;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Runs the automaton on an input word: start, one step, or on to the end. The messages go to
 * the status bar.
 */
public class FsaControlPanel extends Panel implements ActionListener {
  FiniteStateAutomaton fsa;
  StatusBar statusBar;
  TextField word = new TextField();
  Button startButton = new Button("Start");
  Button stepButton = new Button("Schritt");
  Button runButton = new Button("Bis zum Ende");

  public FsaControlPanel(FiniteStateAutomaton fsa, StatusBar statusBar) {
    this.fsa = fsa;
    this.statusBar = statusBar;
    setLayout(new GridLayout(0, 2, 4, 4));
    add(new Label("Eingabewort:"));
    add(word);
    add(startButton);
    add(stepButton);
    add(runButton);
    startButton.addActionListener(this);
    stepButton.addActionListener(this);
    runButton.addActionListener(this);
  }

  public void actionPerformed(ActionEvent e) {
    String message;
    if(e.getSource() == startButton)
      message = fsa.start(word.getText());
    else {
      // Step and run both take one step first, so a click while no run is going shows the request
      // to start first; run then steps until the automaton stops, which step ensures by either
      // advancing the read position or ending the run.
      message = fsa.step();
      while((e.getSource() == runButton) && fsa.isRunning())
        message = fsa.step();
    }
    statusBar.setText(message);
  }
}
