/*
 * Calls applySummaryInterval on the owning SettingsDialog each time focus is lost; the event
 * itself is not read.
 */
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class SummaryFocusListener extends FocusAdapter
{
	final SettingsDialog owner;

	SummaryFocusListener( SettingsDialog target )
	{
		super();
		this.owner = target;
	}

	@Override
	public void focusLost( FocusEvent event )
	{
		owner.applySummaryInterval();
	}
}
