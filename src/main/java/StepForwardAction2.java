/*
 * As an action, with a handler loaded and requestState(0) false, advances to the current value
 * plus stepUnit times stepMultiplier; 100 with 5 and 2 goes to 110.
 */
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class StepForwardAction2
  extends AbstractAction
{
  final SimulationFrame owner;
  
  StepForwardAction2(SimulationFrame owner)
  {
    this.owner = owner;
  }
  
  @Override
  public void actionPerformed(ActionEvent event)
  {
    if ((AppState.currentHandler != null) && (!this.owner.requestState(0))) {
      this.owner.advanceTo(1, AppState.currentHandler.getCurrentValue() + AppState.stepUnit * AppState.stepMultiplier);
    }
  }
}
