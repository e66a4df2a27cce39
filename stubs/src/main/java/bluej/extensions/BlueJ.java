package bluej.extensions;

/**
 * Stand-in (stubs/) for the BlueJ IDE's handle that it gives to an extension. The IDE itself
 * is not rebuilt; this plain object lets the extension start.
 */
public class BlueJ {
  BlueJ() {
  }
}
