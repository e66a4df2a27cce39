package sum.transduktor;

/**
 * Shows the output produced so far.
 */
public class FsaOutput extends FsaDisplay {
  public FsaOutput(FSA fsa) {
    super(fsa);
    caption = "Ausgabe: ";
  }
}
