/*
 * Calls applyDetailInterval of the SettingsDialog given at construction each time the watched
 * component loses focus.
 */
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class DetailFocusListener extends FocusAdapter
{
	final SettingsDialog owner;

	DetailFocusListener( SettingsDialog target )
	{
		super();
		this.owner = target;
	}

	@Override
	public void focusLost( FocusEvent event )
	{
		owner.applyDetailInterval();
	}
}
