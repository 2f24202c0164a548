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
        SettingsDialog.getPagesField(this.dialog).setText(AppState.numberFormat.format(AppState.pagesValue));
        this.dialog.applyPages();
        SettingsDialog.getIntervalField(this.dialog).setText(AppState.numberFormat.format(AppState.totalValue));
        this.dialog.applyInterval();
        SettingsDialog.getDelayField(this.dialog).setText(AppState.numberFormat.format(AppState.rateValue));
        this.dialog.applyDelay();
        SettingsDialog.getDurationField(this.dialog).setText(AppState.numberFormat.format(AppState.yearsValue));
        this.dialog.applyDuration();
        SettingsDialog.getDetailField(this.dialog).setText(AppState.numberFormat.format(AppState.paymentValue));
        this.dialog.applyDetailInterval();
        SettingsDialog.getSummaryField(this.dialog).setText(AppState.numberFormat.format(AppState.interestValue));
        this.dialog.applySummaryInterval();
        SettingsDialog.getPrimaryAmountField(this.dialog).setText(AppState.numberFormat.format(AppState.balanceValue));
        this.dialog.applyPrimaryAmount();
        SettingsDialog.getSecondaryAmountField(this.dialog).setText(AppState.numberFormat.format(AppState.feeValue));
        this.dialog.applySecondaryAmount();
    }
}
