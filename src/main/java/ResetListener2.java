import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ResetListener2 implements ActionListener {
	ResetListener2(LoanCalculatorFrame dialog) {
		owner = dialog;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		owner.applyBalloonInput();
	}

	final LoanCalculatorFrame owner;
}
