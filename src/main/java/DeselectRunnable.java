class DeselectRunnable implements Runnable {
    
    final LoanCalculatorFrame panel;

    DeselectRunnable(final LoanCalculatorFrame loanFrame) {
        this.panel = loanFrame;
    }

    @Override
    public void run() {
        LoanCalculatorFrame.getFirstToggle(AppState.frame).setSelected(false);
        LoanCalculatorFrame.getSecondToggle(AppState.frame).setSelected(false);
    }
}
