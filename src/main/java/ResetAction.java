/*
 * With a handler loaded and requestState(0) returning false, moves the simulation frame back to
 * AppState.startValue through advanceTo with mode 1.
 */
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class ResetAction
  extends AbstractAction
{
  final SimulationFrame owner;
  
  ResetAction(SimulationFrame owner)
  {
    this.owner = owner;
  }
  
  @Override
  public void actionPerformed(ActionEvent event)
  {
    if (AppState.currentHandler == null) {
      return;
    }
    if (!this.owner.requestState(0)) {
      this.owner.advanceTo(1, AppState.startValue);
    }
  }
}
