package bluej.extensions;

/**
 * Stand-in (stubs/) for the BlueJ IDE's part in starting an extension: it creates the
 * extension class named on the command line, checks that it is compatible and starts it.
 */
public class ExtensionHost {
  public static void main(String[] args) throws Exception {
    Extension extension = (Extension) Class.forName(args[0]).getDeclaredConstructor().newInstance();
    if (extension.isCompatible()) {
      extension.startup(new BlueJ());
    } else {
      System.out.println(extension.getName() + " " + extension.getVersion() + " is not compatible.");
    }
  }
}
