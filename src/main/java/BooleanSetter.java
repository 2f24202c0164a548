/**
 * Callback with a single method that switches something on or off.
 */
public abstract interface BooleanSetter
{
  public abstract void setEnabled(boolean enabled);
}
