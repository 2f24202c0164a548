/*
 * Forwards its event to the simulation frame's stepForward, doing nothing while AppState has no
 * handler loaded.
 */
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class PrimaryActionDelegate
  extends AbstractAction
{
  final SimulationFrame owner;
  
  PrimaryActionDelegate(SimulationFrame owner)
  {
    this.owner = owner;
  }
  
  @Override
  public void actionPerformed(ActionEvent event)
  {
    if (AppState.currentHandler == null) {
      return;
    }
    this.owner.stepForward(event);
  }
}
