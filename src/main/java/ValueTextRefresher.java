import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ValueTextRefresher
implements ActionListener {
    final SettingsDialog dialog;

    ValueTextRefresher(SettingsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        SettingsDialog.getPagesField(this.dialog).setText(AppState.formatter.format(AppState.startValue));
        this.dialog.applyPages();
        SettingsDialog.getTotalField(this.dialog).setText(AppState.formatter.format(AppState.totalValue));
        this.dialog.applyTotal();
        SettingsDialog.getRateField(this.dialog).setText(AppState.formatter.format(AppState.rateValue));
        this.dialog.applyRate();
        SettingsDialog.getYearsField(this.dialog).setText(AppState.formatter.format(AppState.yearsValue));
        this.dialog.applyYears();
        SettingsDialog.getPaymentField(this.dialog).setText(AppState.formatter.format(AppState.paymentValue));
        this.dialog.applyPayment();
        SettingsDialog.getInterestField(this.dialog).setText(AppState.formatter.format(AppState.interestValue));
        this.dialog.applyInterest();
        SettingsDialog.getBalanceField(this.dialog).setText(AppState.formatter.format(AppState.balanceValue));
        this.dialog.applyBalance();
        SettingsDialog.getFeeField(this.dialog).setText(AppState.formatter.format(AppState.feeValue));
        this.dialog.applyFee();
    }
}
