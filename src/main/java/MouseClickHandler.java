/*
 * On a click, if a current handler exists and the owning frame's requestState(0) returns false,
 * passes 1 and the handler's current value to scheduleLowerLimit.
 */
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class MouseClickHandler extends MouseAdapter
{
	final SimulationFrame owner;
	MouseClickHandler( SimulationFrame target )
	{
		super();
		this.owner = target;
	}
	@Override
	public void mouseClicked(MouseEvent e) {
		if (AppState.currentHandler != null) {
			if (!this.owner.requestState(0)) {
				this.owner.scheduleLowerLimit(1, AppState.currentHandler.getCurrentValue());
			}
		}
	}
}
