/*
 * Resets the speed and ramp-time fields to the handler's defaults, shown through its formatter.
 * Each field is committed right after its text is set, so the handler stores the defaults.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ResultTextUpdater
implements ActionListener {
    final ItemHandler handler;

    ResultTextUpdater(ItemHandler handler) {
        this.handler = handler;
    }

    @Override
    public void actionPerformed(ActionEvent ev) {
        this.handler.speedField.setText(this.handler.formatter.format(ItemHandler.defaultSpeed(this.handler)));
        this.handler.commitSpeed();
        this.handler.rampTimeField.setText(this.handler.formatter.format(ItemHandler.defaultRampTime(this.handler)));
        this.handler.commitRampTime();
    }
}
