/*
 * Forwards each action event to the owning LoanCalculatorFrame's onCircleOfConfusionChanged and
 * ignores the event object itself.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HandlerActionListener implements ActionListener
{
    final LoanCalculatorFrame owner;

    HandlerActionListener(LoanCalculatorFrame owner)
    {
        super();
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent event)
    {
        owner.onCircleOfConfusionChanged();
    }
}
