/**
 * Runnable that switches the calculator frame's inputs and controls between editable and locked,
 * reaching them through the shared AppState.calculatorFrame. The main number fields, both combos,
 * the edit button and the menu button take the given flag on every run. The two optional fields
 * and their radio buttons are first forced off whenever AppState.subjectDepth is zero. When they
 * are unlocked, both radios are also deselected.
 */
class EditableToggleTask implements Runnable {

    private boolean editable;
    final LoanCalculatorFrame owner;

    public EditableToggleTask( LoanCalculatorFrame loanCalculatorFrame, boolean editable ) {
        owner = loanCalculatorFrame;
        this.editable = editable;
    }

    @Override
    public void run(){
        // Every control is read from AppState.calculatorFrame, so that field must be set before
        // this task runs.
        LoanCalculatorFrame.getFNumberField(AppState.calculatorFrame).setEditable ( editable );
        LoanCalculatorFrame.getPupilFactorField(AppState.calculatorFrame).setEditable ( editable );
        LoanCalculatorFrame.getCircleOfConfusionField(AppState.calculatorFrame).setEditable ( editable );
        LoanCalculatorFrame.getSubjectDepthField(AppState.calculatorFrame).setEditable ( editable );
        LoanCalculatorFrame.getRatioLimitField(AppState.calculatorFrame).setEditable ( editable );
        LoanCalculatorFrame.getPresetCombo(AppState.calculatorFrame).setEnabled ( editable );
        LoanCalculatorFrame.getRecentMagnificationCombo(AppState.calculatorFrame).setEnabled ( editable );
        LoanCalculatorFrame.getEditButtonOf(AppState.calculatorFrame).setEnabled ( editable );
        LoanCalculatorFrame.getMenuButton(AppState.calculatorFrame).setEnabled ( editable );
        // Optional inputs stay locked while the subject depth is zero
        if ( AppState.subjectDepth == 0.0 ) {
            LoanCalculatorFrame
                    .getFirstOptionalField(AppState.calculatorFrame)
                    .setEditable ( false );
            LoanCalculatorFrame.getSecondOptionalField(AppState.calculatorFrame).setEditable ( false );
            LoanCalculatorFrame.getFirstOptionalRadio(AppState.calculatorFrame).setEnabled ( false );
            LoanCalculatorFrame.getSecondOptionalRadio(AppState.calculatorFrame).setEnabled ( false );
            if ( LoanCalculatorFrame.guardFlag == 0 )
                return;
        }
        // Reached when the depth is nonzero, or when the guard check above does not return; the
        // optional controls then take the same flag as the main inputs.
        LoanCalculatorFrame.getFirstOptionalField(AppState.calculatorFrame).setEditable ( editable );
        LoanCalculatorFrame.getSecondOptionalField(AppState.calculatorFrame).setEditable ( editable );
        LoanCalculatorFrame.getFirstOptionalRadio(AppState.calculatorFrame).setEnabled ( editable );
        LoanCalculatorFrame.getSecondOptionalRadio(AppState.calculatorFrame).setEnabled ( editable );
        // Unlocking clears both radio selections so neither optional choice starts selected.
        if ( editable ) {
            LoanCalculatorFrame.getFirstOptionalRadio(AppState.calculatorFrame).setSelected ( false );
            LoanCalculatorFrame.getSecondOptionalRadio(AppState.calculatorFrame).setSelected ( false );
        }
    }
}
