import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class ActionTrigger extends AbstractAction {
	ActionTrigger(Processor processor) {
		super();
		owner = processor;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		Processor.refreshAll(owner);
	}

	private static final long serialVersionUID = 1L;
	final Processor owner;
}
