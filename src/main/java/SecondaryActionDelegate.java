/*
 * Forwards its event to the simulation frame's stepBack, doing nothing while AppState has no
 * handler loaded.
 */
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class SecondaryActionDelegate
  extends AbstractAction
{
  final SimulationFrame owner;
  
  SecondaryActionDelegate(SimulationFrame owner)
  {
    this.owner = owner;
  }
  
  @Override
  public void actionPerformed(ActionEvent event)
  {
    if (AppState.currentHandler == null) {
      return;
    }
    this.owner.stepBack(event);
  }
}
