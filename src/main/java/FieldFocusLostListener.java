/*
 * Calls the owning settings dialog's applyDelay whenever the watched field loses keyboard focus.
 */
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class FieldFocusLostListener extends FocusAdapter
{
	final SettingsDialog owner;
	FieldFocusLostListener( SettingsDialog target )
	{
		super();
		this.owner = target;
	}
	@Override
	public void focusLost( FocusEvent event )
	{
		owner.applyDelay();
	}
}
