/*
 * When the simulation frame's run combo box fires an action, its selected text goes to the frame's
 * removeEntry; a null selection is ignored.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ComboSelectionListener
  implements ActionListener
{
  final SimulationFrame owner;
  
  ComboSelectionListener(SimulationFrame owner)
  {
    this.owner = owner;
  }
  
  @Override
  public void actionPerformed(ActionEvent event)
  {
    String selected = (String)SimulationFrame.getRunCombo(this.owner).getSelectedItem();
    if (selected == null) {
      return;
    }
    this.owner.removeEntry(selected);
  }
}
