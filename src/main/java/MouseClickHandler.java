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
		if (Globals.timescaleControl != null) {
			if (!this.owner.requestState(0)) {
				this.owner.scheduleValue(1, Globals.timescaleControl.getPosition());
			}
		}
	}
}
