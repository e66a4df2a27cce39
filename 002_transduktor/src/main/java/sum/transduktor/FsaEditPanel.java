/*
 * Lets the user add and remove states, choose the start state, and add or remove transitions on
 * the automaton given to setTargetFSA, and lists its transitions. A button press runs
 * actionPerformed, which checks the fields and then either shows one refusal dialog or calls one
 * method of the automaton. As an FsaEditListener it rebuilds the list on each change and copies a
 * state clicked in the diagram into the state field. setTargetFSA must come before any press or
 * notice, since the other methods use the automaton without a check.
 */
package sum.transduktor;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.List;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Edits the automaton: states, the start state and transitions. Wrong entries are refused with
 * a dialog and change nothing. The list shows the transitions.
 */
public class FsaEditPanel extends Panel implements FsaEditListener, ActionListener {
  FiniteStateAutomaton fsa;
  TextField state = new TextField();
  TextField from = new TextField();
  TextField input = new TextField();
  TextField to = new TextField();
  TextField out = new TextField();
  Button addStateButton = new Button("Zustand hinzufügen");
  Button startStateButton = new Button("Startzustand");
  Button removeStateButton = new Button("Zustand löschen");
  Button addTransitionButton = new Button("Übergang hinzufügen");
  Button removeTransitionButton = new Button("Übergang löschen");
  List transitionList = new List(8);

  public FsaEditPanel(FSA owner) {
    Panel fields = new Panel(new GridLayout(0, 2, 4, 4));
    fields.add(new Label("Zustand:"));
    fields.add(state);
    fields.add(addStateButton);
    fields.add(startStateButton);
    fields.add(removeStateButton);
    fields.add(new Label());
    fields.add(new Label("Von:"));
    fields.add(from);
    fields.add(new Label("Eingabe:"));
    fields.add(input);
    fields.add(new Label("Nach:"));
    fields.add(to);
    fields.add(new Label("Ausgabe:"));
    fields.add(out);
    fields.add(addTransitionButton);
    fields.add(removeTransitionButton);
    setLayout(new BorderLayout());
    add(BorderLayout.NORTH, fields);
    add(BorderLayout.CENTER, transitionList);
    for(Button b : new Button[] {addStateButton, startStateButton, removeStateButton,
                                 addTransitionButton, removeTransitionButton})
      b.addActionListener(this);
  }

  public void setTargetFSA(FiniteStateAutomaton fsa) {
    this.fsa = fsa;
  }

  public void stateSelected(String name) {
    state.setText(name);
  }

  public void automatonChanged() {
    // Clears the list before refilling it in the automaton's transition order, so the list never
    // keeps stale or doubled lines.
    transitionList.removeAll();
    for(FiniteStateAutomaton.Transition t : fsa.transitions)
      transitionList.add(t.toString());
  }

  /**
   * State names are trimmed but the input is not, so " a" counts as two characters and is refused.
   * Each refusal ends the && chain, so a press shows at most one dialog; the transition buttons
   * check the input length, then from, then to (only when adding).
   */
  public void actionPerformed(ActionEvent e) {
    Object source = e.getSource();
    String name = state.getText().trim();
    String fromName = from.getText().trim();
    String toName = to.getText().trim();
    if(source == addStateButton) {
      if(!refused(name.isEmpty(), "Bitte einen Zustandsnamen eingeben!"))
        fsa.addState(name);
    }
    else if((source == startStateButton) || (source == removeStateButton)) {
      if(!missing(name)) {
        if(source == startStateButton)
          fsa.setStartState(name);
        else
          fsa.removeState(name);
      }
    }
    else if(!refused(input.getText().length() != 1, "Die Eingabe muss genau ein Zeichen sein!")
            && !missing(fromName)) {
      char symbol = input.getText().charAt(0);
      if(source == removeTransitionButton)
        fsa.removeTransition(fromName, symbol);
      else if(!missing(toName))
        fsa.addTransition(fromName, symbol, toName, out.getText());
    }
  }

  /** Shows the message when the entry is wrong. */
  boolean refused(boolean wrong, String message) {
    // The flag is returned unchanged so callers can write !refused(...) && ... and skip later
    // checks.
    if(wrong)
      OKDialog.createOKDialog(message);
    return wrong;
  }

  boolean missing(String name) {
    return refused(!fsa.states.contains(name), "Zustand \"" + name + "\" existiert nicht!");
  }
}
