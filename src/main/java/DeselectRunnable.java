/**
 * Runnable that deselects the first and second toggles of the calculator frame held in
 * AppState.calculatorFrame.
 */
class DeselectRunnable implements Runnable {
    
    final LoanCalculatorFrame panel;

    DeselectRunnable(final LoanCalculatorFrame loanFrame) {
        this.panel = loanFrame;
    }

    @Override
    public void run() {
        LoanCalculatorFrame.getFirstToggle(AppState.calculatorFrame).setSelected(false);
        LoanCalculatorFrame.getSecondToggle(AppState.calculatorFrame).setSelected(false);
    }
}
