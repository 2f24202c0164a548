class ColorUpdater implements Runnable {
    
    final LoanCalculatorFrame panel;

    ColorUpdater(final LoanCalculatorFrame loanFrame) {
        this.panel = loanFrame;
    }

    @Override
    public void run() {
        LoanCalculatorFrame.getShotsField(this.panel).setForeground(AppState.normalColor);
        if (AppState.mode == 7) {
            if (AppState.firstValue > AppState.threshold) {
                LoanCalculatorFrame.getShotsField(this.panel).setForeground(AppState.warnColor);
            }
            if (AppState.secondValue > AppState.threshold) {
                LoanCalculatorFrame.getShotsField(this.panel).setForeground(AppState.alertColor);
            }
            if (AppState.lastValue > AppState.threshold) {
                LoanCalculatorFrame.getShotsField(this.panel).setForeground(AppState.alertColor);
            }
        }
    }
}
