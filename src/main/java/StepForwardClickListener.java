/*
 * On a click, with a handler loaded and requestState(0) false, advances to the current value plus
 * stepUnit times stepMultiplier; 100 with 5 and 2 goes to 110.
 */
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class StepForwardClickListener
  extends MouseAdapter
{
  final SimulationFrame owner;
  
  StepForwardClickListener(SimulationFrame owner)
  {
    this.owner = owner;
  }
  
  @Override
  public void mouseClicked(MouseEvent event)
  {
    if ((AppState.currentHandler != null) && (!this.owner.requestState(0))) {
      this.owner.advanceTo(1, AppState.currentHandler.getCurrentValue() + AppState.stepUnit * AppState.stepMultiplier);
    }
  }
}
