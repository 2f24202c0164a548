/*
 * Restores a dialog controller's saved settings and pushes them to its fields and run state. Each
 * action first copies every saved value into its current counterpart. It then writes the six
 * numbers into text fields through the controller's formatter, sets the two radio buttons from
 * mode and flag, and finally calls the controller's show and set methods.
 * LoanCalculatorFrame.guardFlag is read once at the start and, when nonzero, changes the radio and
 * run-level choices.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RecalculateListener implements ActionListener {
    
    final DialogController panel;

    RecalculateListener(final DialogController dialog) {
        this.panel = dialog;
    }

    @Override
    public void actionPerformed(final ActionEvent event) {
        // Read once, so every later test in this handler sees the same value even if guardFlag
        // changes meanwhile.
        final int count = LoanCalculatorFrame.guardFlag;
        // The saved values are copied into the current ones first, because every later step reads
        // the current values through the get methods.
        DialogController.storeStartValue(this.panel, DialogController.savedStartValue(this.panel));
        DialogController.storeEndValue(this.panel, DialogController.savedEndValue(this.panel));
        DialogController.storeLevel(this.panel, DialogController.savedLevel(this.panel));
        DialogController.storeScaleValue(this.panel, DialogController.savedScaleValue(this.panel));
        DialogController.storeOffsetValue(this.panel, DialogController.savedOffsetValue(this.panel));
        DialogController.storeFactorValue(this.panel, DialogController.savedFactorValue(this.panel));
        DialogController.storeMode(this.panel, DialogController.savedMode(this.panel));
        DialogController.storeFlag(this.panel, DialogController.savedFlag(this.panel));
        // The fields show formatter output, so their text follows the formatter's pattern and
        // rounding rather than the raw double.
        this.panel.startField.setText(this.panel.formatter.format(DialogController.getStartValue(this.panel)));
        this.panel.endField.setText(this.panel.formatter.format(DialogController.getEndValue(this.panel)));
        this.panel.levelField.setText(this.panel.formatter.format(DialogController.getLevel(this.panel)));
        this.panel.scaleField.setText(this.panel.formatter.format(DialogController.getScaleValue(this.panel)));
        this.panel.offsetField.setText(this.panel.formatter.format(DialogController.getOffsetValue(this.panel)));
        this.panel.factorField.setText(this.panel.formatter.format(DialogController.getFactorValue(this.panel)));
        // Mode 10 selects modeRadio, but when count is nonzero it is cleared straight away, so
        // with a nonzero count modeRadio always ends deselected.
        if (DialogController.getMode(this.panel) == 10) {
            this.panel.modeRadio.setSelected(true);
            if (count != 0) {
                this.panel.modeRadio.setSelected(false);
            }
        }
        else {
            this.panel.modeRadio.setSelected(false);
        }
        // The flag radio follows the same rule: it stays selected only when the flag is set and
        // count is zero.
        if (DialogController.isFlag(this.panel)) {
            this.panel.flagRadio.setSelected(true);
            if (count != 0) {
                this.panel.flagRadio.setSelected(false);
            }
        }
        else {
            this.panel.flagRadio.setSelected(false);
        }
        // Factor, offset and scale are shown first, then the run level and mode are set, and the
        // start and end values are shown last.
        this.panel.showFactorValue(DialogController.getFactorValue(this.panel));
        this.panel.showOffsetValue(DialogController.getOffsetValue(this.panel));
        this.panel.showScaleValue(DialogController.getScaleValue(this.panel));
        // With the flag set and count zero, the run level is forced to 10; otherwise the current
        // level is used. For example, flag true and level 3 give run level 10 when count is 0 and
        // 3 when count is 1.
        if (DialogController.isFlag(this.panel)) {
            this.panel.setRunLevel(10);
            if (count != 0) {
                this.panel.setRunLevel(DialogController.getLevel(this.panel));
            }
        }
        else {
            this.panel.setRunLevel(DialogController.getLevel(this.panel));
        }
        this.panel.setRunMode(DialogController.getMode(this.panel));
        this.panel.showStartValue(DialogController.getStartValue(this.panel));
        this.panel.showEndValue(DialogController.getEndValue(this.panel));
    }
}
