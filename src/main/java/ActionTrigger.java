import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class ActionTrigger extends AbstractAction {
	ActionTrigger(LoanCalculatorFrame processor) {
		super();
		owner = processor;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		owner.refresh();
	}

	private static final long serialVersionUID = 1L;
	final LoanCalculatorFrame owner;
}
