/*
 * Any action event from the component it listens to makes the loan calculator frame refresh
 * itself.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RefreshListener3
  implements ActionListener
{
  final LoanCalculatorFrame owner;
  
  RefreshListener3(LoanCalculatorFrame owner)
  {
    this.owner = owner;
  }
  
  @Override
  public void actionPerformed(ActionEvent event)
  {
    this.owner.refresh();
  }
}
