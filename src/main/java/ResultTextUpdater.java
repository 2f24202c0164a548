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
        this.handler.firstField.setText(this.handler.formatter.format(ItemHandler.computeFirst(this.handler)));
        this.handler.updateFirst();
        this.handler.secondField.setText(this.handler.formatter.format(ItemHandler.computeSecond(this.handler)));
        this.handler.updateSecond();
    }
}
