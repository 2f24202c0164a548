/*
 * Each time the watched component loses focus, the settings dialog's applyPrimaryAmount runs, so
 * an edit takes effect once focus moves away.
 */
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class FocusCommitListener
  extends FocusAdapter
{
  final SettingsDialog owner;
  
  FocusCommitListener(SettingsDialog owner)
  {
    this.owner = owner;
  }
  
  @Override
  public void focusLost(FocusEvent event)
  {
    this.owner.applyPrimaryAmount();
  }
}
