package bluej.extensions;

/**
 * Stand-in (stubs/) for the base class of a BlueJ extension: what the host asks of it.
 */
public abstract class Extension {
  public abstract boolean isCompatible();

  public abstract void startup(BlueJ bluej);

  public abstract String getVersion();

  public abstract String getName();
}
