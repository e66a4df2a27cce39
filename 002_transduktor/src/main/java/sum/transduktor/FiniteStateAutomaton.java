package sum.transduktor;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Vector;

/**
 * A Mealy machine: named states, one start state and deterministic transitions that read one
 * input symbol and write an output. It draws its state diagram and runs on an input word.
 */
public class FiniteStateAutomaton extends Canvas {
  static final int RADIUS = 25;

  /** Reading input in state from leads to state to and writes output. */
  static class Transition {
    String from;
    char input;
    String to;
    String output;

    Transition(String from, char input, String to, String output) {
      this.from = from;
      this.input = input;
      this.to = to;
      this.output = output;
    }

    public String toString() {
      return from + " -" + input + "/" + output + "-> " + to;
    }
  }

  FSA owner;
  FsaDisplay display;
  FsaOutput output;
  Vector<FsaEditListener> listeners = new Vector<FsaEditListener>();

  Vector<String> states = new Vector<String>();
  String startState;
  Vector<Transition> transitions = new Vector<Transition>();

  // The run: the input word, the read position, the output so far and the current state.
  String word = "";
  int position;
  String produced = "";
  String current;
  boolean running;

  public FiniteStateAutomaton(FSA owner, FsaDisplay display, FsaOutput output) {
    this.owner = owner;
    this.display = display;
    this.output = output;
    setBackground(Color.WHITE);
    addMouseListener(new MouseAdapter() {
      public void mousePressed(MouseEvent e) {
        for(int i = 0; i < states.size(); i++)
          if(e.getPoint().distance(positionOf(i)) <= RADIUS)
            for(FsaEditListener listener : listeners)
              listener.stateSelected(states.get(i));
      }
    });
  }

  public void addFsaEditListener(FsaEditListener listener) {
    listeners.add(listener);
  }

  public void addState(String name) {
    if(!states.contains(name))
      states.add(name);
    changed();
  }

  public void setStartState(String name) {
    startState = name;
    changed();
  }

  /** Removes the state together with its transitions. */
  public void removeState(String name) {
    states.remove(name);
    if(name.equals(startState))
      startState = null;
    transitions.removeIf(t -> t.from.equals(name) || t.to.equals(name));
    changed();
  }

  /** Adds the transition in place of one with the same state and input. */
  public void addTransition(String from, char input, String to, String out) {
    transitions.remove(find(from, input));
    transitions.add(new Transition(from, input, to, out));
    changed();
  }

  public void removeTransition(String from, char input) {
    transitions.remove(find(from, input));
    changed();
  }

  Transition find(String from, char input) {
    for(Transition t : transitions)
      if(t.from.equals(from) && (t.input == input))
        return t;
    return null;
  }

  /** Any change of the machine ends a run, redraws and tells the listeners. */
  void changed() {
    running = false;
    current = null;
    repaint();
    for(FsaEditListener listener : listeners)
      listener.automatonChanged();
  }

  /** Starts a run on the word in the start state; answers the message for the status bar. */
  public String start(String input) {
    word = input;
    position = 0;
    produced = "";
    current = startState;
    running = (current != null);
    showRun();
    return running ? "Start in " + current : "Kein Startzustand!";
  }

  /** Reads the next symbol and takes its transition; answers the message for the status bar. */
  public String step() {
    if(!running)
      return "Bitte zuerst starten.";
    String message = "";
    if(position < word.length()) {
      char symbol = word.charAt(position);
      Transition t = find(current, symbol);
      if(t == null) {
        running = false;
        return "Kein Übergang aus " + current + " für '" + symbol + "'!";
      }
      position++;
      produced += t.output;
      current = t.to;
      showRun();
      message = t + "   ";
    }
    if(position == word.length()) {
      running = false;
      message += "Ende, Ausgabe: " + produced;
    }
    return message;
  }

  public boolean isRunning() {
    return running;
  }

  void showRun() {
    display.display(word, position);
    output.display(produced, -1);
    repaint();
  }

  public void loadFromFile(String filename) throws IOException {
    DataInputStream in = owner.openFileAsDataInputStream(filename);
    try {
      Vector<String> newStates = new Vector<String>();
      for(int n = in.readInt(); n > 0; n--)
        newStates.add(in.readUTF());
      String start = in.readUTF();
      Vector<Transition> newTransitions = new Vector<Transition>();
      for(int n = in.readInt(); n > 0; n--)
        newTransitions.add(new Transition(in.readUTF(), in.readChar(), in.readUTF(), in.readUTF()));
      states = newStates;
      startState = start.isEmpty() ? null : start;
      transitions = newTransitions;
    }
    finally {
      in.close();
    }
    changed();
  }

  /** Fails with a FileNotFoundException when the file cannot be opened. */
  public void saveToFile(String filename) throws IOException {
    DataOutputStream out = owner.openFileAsDataOutputStream(filename);
    if(out == null)
      throw new FileNotFoundException(filename);
    try {
      out.writeInt(states.size());
      for(String state : states)
        out.writeUTF(state);
      out.writeUTF(startState == null ? "" : startState);
      out.writeInt(transitions.size());
      for(Transition t : transitions) {
        out.writeUTF(t.from);
        out.writeChar(t.input);
        out.writeUTF(t.to);
        out.writeUTF(t.output);
      }
    }
    finally {
      out.close();
    }
  }

  /** The states lie on a circle around the middle, in the order they were added. */
  Point positionOf(int index) {
    double angle = Math.PI + 2 * Math.PI * index / states.size();
    int r = Math.min(getWidth(), getHeight()) / 2 - 2 * RADIUS;
    return new Point(getWidth() / 2 + (int) (r * Math.cos(angle)),
                     getHeight() / 2 + (int) (r * Math.sin(angle)));
  }

  public void paint(Graphics g) {
    // Transitions between the same two states share one arrow with all their labels; the key
    // holds the indices of the two states.
    Map<Point, String> labels = new LinkedHashMap<Point, String>();
    for(Transition t : transitions)
      labels.merge(new Point(states.indexOf(t.from), states.indexOf(t.to)), t.input + "/" + t.output,
                   (a, b) -> a + ", " + b);
    for(Map.Entry<Point, String> label : labels.entrySet()) {
      Point p = positionOf(label.getKey().x);
      Point q = positionOf(label.getKey().y);
      if(p.equals(q)) {
        g.drawOval(p.x - 10, p.y - RADIUS - 18, 20, 22);
        arrow(g, p.x + 10, p.y - RADIUS - 6, p.x + 7, p.y - RADIUS + 2);
        g.drawString(label.getValue(), p.x + 12, p.y - RADIUS - 14);
      }
      else {
        // Shifted to the right of its direction, so that the arrows both ways stay apart.
        double d = p.distance(q);
        double dx = (q.x - p.x) / d, dy = (q.y - p.y) / d;
        int sx = (int) (-dy * 6), sy = (int) (dx * 6);
        arrow(g, (int) (p.x + dx * RADIUS) + sx, (int) (p.y + dy * RADIUS) + sy,
              (int) (q.x - dx * RADIUS) + sx, (int) (q.y - dy * RADIUS) + sy);
        g.drawString(label.getValue(), (p.x + q.x) / 2 + 3 * sx, (p.y + q.y) / 2 + 3 * sy);
      }
    }
    FontMetrics fm = g.getFontMetrics();
    for(int i = 0; i < states.size(); i++) {
      Point p = positionOf(i);
      String name = states.get(i);
      g.setColor(name.equals(current) ? Color.YELLOW : Color.WHITE);
      g.fillOval(p.x - RADIUS, p.y - RADIUS, 2 * RADIUS, 2 * RADIUS);
      g.setColor(Color.BLACK);
      g.drawOval(p.x - RADIUS, p.y - RADIUS, 2 * RADIUS, 2 * RADIUS);
      g.drawString(name, p.x - fm.stringWidth(name) / 2, p.y + fm.getAscent() / 2);
      if(name.equals(startState))
        arrow(g, p.x - 2 * RADIUS, p.y - RADIUS, p.x - RADIUS * 7 / 10, p.y - RADIUS * 7 / 10);
    }
  }

  /** Draws a line with an arrow head at its second end. */
  static void arrow(Graphics g, int x1, int y1, int x2, int y2) {
    g.drawLine(x1, y1, x2, y2);
    double angle = Math.atan2(y1 - y2, x1 - x2);
    for(int side = -1; side <= 1; side += 2)
      g.drawLine(x2, y2, x2 + (int) (10 * Math.cos(angle + side * 0.4)),
                 y2 + (int) (10 * Math.sin(angle + side * 0.4)));
  }
}
