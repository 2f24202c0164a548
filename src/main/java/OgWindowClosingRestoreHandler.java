/*
 * When the dialog is closing, each of the controller's eight values (start, end, level, scale,
 * offset, factor, mode, flag) is put back to its saved copy. The text fields, the two radio
 * buttons and the controller's displays are then refreshed from the restored values, and the
 * dialog is disposed. The store calls must come first so that every get that follows reads
 * restored values.
 */
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;

class OgWindowClosingRestoreHandler extends WindowAdapter {

	final DialogController controller;
	private final JDialog dialog;

	OgWindowClosingRestoreHandler(DialogController controller, JDialog dialog) {
		this.controller = controller;
		this.dialog = dialog;
	}
	
	public void windowClosing(WindowEvent event) {
		// guardFlag is read once, so every branch below sees the same value.
		int flag=LoanCalculatorFrame.guardFlag;
		DialogController.storeStartValue(controller,DialogController.savedStartValue(controller));
		DialogController.storeEndValue(controller,DialogController.savedEndValue(controller));
		DialogController.storeLevel(controller,DialogController.savedLevel(controller));
		DialogController.storeScaleValue(controller,DialogController.savedScaleValue(controller));
		DialogController.storeOffsetValue(controller,DialogController.savedOffsetValue(controller));
		DialogController.storeFactorValue(controller,DialogController.savedFactorValue(controller));
		DialogController.storeMode(controller,DialogController.savedMode(controller));
		DialogController.storeFlag(controller,DialogController.savedFlag(controller));
		controller.summaryField.setText(DialogController.getSummary(controller));
		controller.startField.setText(controller.formatter.format(DialogController.getStartValue(controller)));
		controller.endField.setText(controller.formatter.format(DialogController.getEndValue(controller)));
		controller.levelField.setText(controller.formatter.format(DialogController.getLevel(controller)));
		controller.scaleField.setText(controller.formatter.format(DialogController.getScaleValue(controller)));
		controller.offsetField.setText(controller.formatter.format(DialogController.getOffsetValue(controller)));
		controller.factorField.setText(controller.formatter.format(DialogController.getFactorValue(controller)));
		// Mode 10 selects the mode radio, but a non-zero guardFlag clears it again at once. So the
		// radio ends selected only for mode 10 with guardFlag zero, e.g. mode 10 and flag 3 end
		// unselected.
		if(DialogController.getMode(controller)==10){
			controller.modeRadio.setSelected(true);
			if (flag!=0) controller.modeRadio.setSelected(false);
		}
		else controller.modeRadio.setSelected(false);
		// Same rule for the flag radio: it ends selected only when the flag is set and guardFlag
		// is zero.
		if(DialogController.isFlag(controller)){
			controller.flagRadio.setSelected(true);
			if (flag!=0) controller.flagRadio.setSelected(false);
		}
		else controller.flagRadio.setSelected(false);
		controller.showFactorValue(DialogController.getFactorValue(controller));
		controller.showOffsetValue(DialogController.getOffsetValue(controller));
		controller.showScaleValue(DialogController.getScaleValue(controller));
		// With the flag set and guardFlag zero, the run level becomes 10; in every other case it
		// becomes the restored level.
		if(DialogController.isFlag(controller)){
			controller.setRunLevel(10);
			if (flag!=0) controller.setRunLevel(DialogController.getLevel(controller));
		}
		else controller.setRunLevel(DialogController.getLevel(controller));
		controller.setRunMode(DialogController.getMode(controller));
		controller.showStartValue(DialogController.getStartValue(controller));
		controller.showEndValue(DialogController.getEndValue(controller));
		// Re-applies the run level chosen above, now that the mode, start and end displays are
		// updated.
		controller.setRunLevel(controller.getRunLevel());
		// Disposed last, only after every field and display has been refreshed.
		dialog.dispose();
	}

}
