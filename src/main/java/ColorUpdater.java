/**
 * Runnable that recolors the loan frame's shots field. It first resets the field to the normal
 * color. In mode 7 it then switches to the warning or alert color when a shared ratio exceeds
 * AppState.ratioLimit.
 */
class ColorUpdater implements Runnable {
    
    final LoanCalculatorFrame panel;

    ColorUpdater(final LoanCalculatorFrame loanFrame) {
        this.panel = loanFrame;
    }

    @Override
    public void run() {
        // Resetting first lets a field left in a warning or alert color go back to normal once no
        // ratio exceeds the limit.
        LoanCalculatorFrame.getShotsField(this.panel).setForeground(AppState.normalColor);
        if (AppState.mode == 7) {
            if (AppState.diffractionRatio > AppState.ratioLimit) {
                LoanCalculatorFrame.getShotsField(this.panel).setForeground(AppState.warnColor);
            }
            // Tested after the diffraction ratio, so an alert from either step ratio overrides the
            // warning color.
            if (AppState.stepRatio > AppState.ratioLimit) {
                LoanCalculatorFrame.getShotsField(this.panel).setForeground(AppState.alertColor);
            }
            if (AppState.inputStepRatio > AppState.ratioLimit) {
                LoanCalculatorFrame.getShotsField(this.panel).setForeground(AppState.alertColor);
            }
        }
    }
}
