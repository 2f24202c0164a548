/*
 * Resets all eight settings fields to the shared defaults, each shown through the shared number
 * format. Each field's apply method runs right after its text is set, so it reads the default just
 * written rather than the old input. The resets run one field at a time in this fixed order.
 */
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
        // Pages comes first, then the three timing fields, the two interval fields and the two
        // amounts.
        SettingsDialog.getPagesField(this.dialog).setText(AppState.numberFormat.format(AppState.defaultPages));
        this.dialog.applyPages();
        SettingsDialog.getIntervalField(this.dialog).setText(AppState.numberFormat.format(AppState.defaultInterval));
        this.dialog.applyInterval();
        SettingsDialog.getDelayField(this.dialog).setText(AppState.numberFormat.format(AppState.defaultDelay));
        this.dialog.applyDelay();
        SettingsDialog.getDurationField(this.dialog).setText(AppState.numberFormat.format(AppState.defaultDuration));
        this.dialog.applyDuration();
        SettingsDialog.getDetailField(this.dialog).setText(AppState.numberFormat.format(AppState.defaultDetailInterval));
        this.dialog.applyDetailInterval();
        SettingsDialog.getSummaryField(this.dialog).setText(AppState.numberFormat.format(AppState.defaultSummaryInterval));
        this.dialog.applySummaryInterval();
        SettingsDialog.getPrimaryAmountField(this.dialog).setText(AppState.numberFormat.format(AppState.defaultPrimaryAmount));
        this.dialog.applyPrimaryAmount();
        SettingsDialog.getSecondaryAmountField(this.dialog).setText(AppState.numberFormat.format(AppState.defaultSecondaryAmount));
        this.dialog.applySecondaryAmount();
    }
}
