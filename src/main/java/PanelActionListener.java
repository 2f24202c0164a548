/*
 * Forwards each action event to the owning LoanCalculatorFrame's onPupilFactorChanged and ignores
 * the event object itself.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelActionListener implements ActionListener
{
    final LoanCalculatorFrame owner;

    PanelActionListener(LoanCalculatorFrame owner)
    {
        super();
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent event)
    {
        owner.onPupilFactorChanged();
    }
}
