package sum.transduktor;

/**
 * Hears what happens to a FiniteStateAutomaton: a state clicked in its diagram, and any change
 * of the machine.
 */
public interface FsaEditListener {
  void stateSelected(String state);

  void automatonChanged();
}
