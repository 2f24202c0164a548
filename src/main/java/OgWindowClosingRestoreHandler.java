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
		int flag=ScoreTracker.instanceCount;
		DialogController.setA(controller,controller.valueA);
		DialogController.setA(controller,controller.valueB);
		DialogController.setB(controller,controller.valueC);
		DialogController.setA(controller,controller.valueD);
		DialogController.setC(controller,controller.valueH);
		DialogController.setD(controller,controller.valueG);
		DialogController.setE(controller,controller.valueF);
		DialogController.setB(controller,controller.valueE);
		DialogController.setA(controller,controller.valueI);
		controller.summaryField.setText(DialogController.getSummary(controller));
		controller.fieldF.setText(controller.formatter.format(DialogController.getValue1(controller)));
		controller.fieldG.setText(controller.formatter.format(DialogController.getValue2(controller)));
		controller.fieldH.setText(controller.formatter.format(DialogController.getValue3(controller)));
		controller.fieldI.setText(controller.formatter.format(DialogController.getValue4(controller)));
		controller.fieldJ.setText(controller.formatter.format(DialogController.getValue5(controller)));
		controller.fieldK.setText(controller.formatter.format(DialogController.getValue6(controller)));
		if(DialogController.getSteps(controller)==10){
			controller.tenRadio.setSelected(true);
			if (flag!=0) controller.tenRadio.setSelected(false);
		}
		else controller.tenRadio.setSelected(false);
		if(DialogController.isFlag(controller)){
			controller.boolRadio.setSelected(true);
			if (flag!=0) controller.boolRadio.setSelected(false);
		}
		else controller.boolRadio.setSelected(false);
		controller.updateValueE(DialogController.getValue6(controller));
		controller.updateValueD(DialogController.getValue5(controller));
		controller.updateValueF(DialogController.getValue4(controller));
		if(DialogController.isFlag(controller)){
			controller.setMode(10);
			if (flag!=0) controller.setMode(DialogController.getValue3(controller));
		}
		else controller.setMode(DialogController.getValue3(controller));
		controller.setSteps(DialogController.getSteps(controller));
		controller.updateValueB(DialogController.getValue1(controller));
		controller.updateValueC(DialogController.getValue2(controller));
		controller.setMode(controller.getMode());
		dialog.dispose();
	}

}
