/**
 * Loads the run selected in the simulation frame's combo box. It disables the controls, announces
 * the choice in the status bar and through ChatServer, disposes any earlier handler and finds the
 * record whose first column matches. The record's second column chooses an ItemHandler or a
 * DialogController, whose load result is written back into the record. If a handler remains, it
 * gets a listener, its current value is shown and stored, and the frame and calculator are
 * refreshed.
 */
class LoadSelectedTask
  implements Runnable
{
  /**
   * When true, the record's second column is blanked before loading, which also changes the status
   * text chosen after a failed load.
   */
  private boolean clearValues;
  final SimulationFrame owner;
  private static final String[] strings;
  
  public LoadSelectedTask(SimulationFrame owner, boolean clearValues)
  {
    this.owner = owner;
    this.clearValues = clearValues;
  }
  
  @Override
  public void run()
  {
    int guard = LoanCalculatorFrame.guardFlag;
    this.owner.setControlsEnabled(false);
    String selected = (String)SimulationFrame.getRunCombo(this.owner).getSelectedItem();
    AppState.simulationFrame.showStatus(strings[4] + selected);
    
    ChatServer.broadcast(strings[2] + selected + strings[8]);
    
    // Is -1 when no first column matches; then nothing is loaded and only the fields are
    // refreshed.
    int index = ByteArrayUtil.indexOfFirstColumn(AppState.records, selected);
    if (AppState.currentHandler != null)
    {
      AppState.currentHandler.dispose();
      AppState.currentHandler = null;
    }
    this.owner.setControlsEnabled(false);
    if (index != -1)
    {
      boolean matched = AppState.records.get(index)[1].equals(strings[1]);
      if (matched)
      {
        System.out.println(strings[7]);
        AppState.currentHandler = new ItemHandler(AppState.numberFormat);
      }
      if ((!matched) || (guard != 0))
      {
        AppState.currentHandler = new DialogController(AppState.numberFormat);
        System.out.println(strings[6]);
      }
      if (this.clearValues) {
        AppState.records.get(index)[1] = "";
      }
      String[] values = AppState.currentHandler.load(AppState.records.get(index));
      // Dropping the handler skips the enabling steps at the end, so the controls stay disabled.
      if (values == null)
      {
        AppState.currentHandler = null;
        AppState.simulationFrame.showStatus(AppState.records.get(index)[1].equals(strings[0]) ? 
          strings[3] : strings[5]);
      }
      if ((values != null) || (guard != 0)) {
        // copy the loaded values back into the record
        for (int j = 0; ((guard != 0) && (j == 0)) || (j < values.length); j++) {
          // Columns beyond the length of the load result keep their old values.
          AppState.records.get(index)[j] = values[j];
        }
      }
    }
    this.owner.updateFields();
    if (AppState.currentHandler != null)
    {
      AppState.currentHandler.setListener(new FlagListener(this));
      this.owner.showPosition(AppState.currentHandler.getCurrentValue());
      AppState.setCurrentValue(AppState.currentHandler.getCurrentValue());
      this.owner.setControlsEnabled(true);
      this.owner.applyStepFields(0);
      this.owner.updateButtonStates();
      this.owner.refreshOutputs();
      this.owner.scheduleUpperLimit(1, AppState.defaultRange);
      if (AppState.calculatorFrame != null) {
        AppState.calculatorFrame.updateFromSchedule();
      }
    }
  }
  
  /**
   * Gives listeners built with this task access to the frame it works on.
   */
  static SimulationFrame getOwner(LoadSelectedTask task)
  {
    return task.owner;
  }
  
  static
  {
    String[] values = new String[9];
    for (int i = 0; i < values.length; i++)
    {
      char[] chars = "".toCharArray();
      int index = 0;
      // each character is XORed with a repeating five-value key
      if (chars.length > 0) do
      {
        chars[index] ^= (index % 5 == 0 ? 41 : 
          index % 5 == 1 ? 127 : 
          index % 5 == 2 ? 62 : 
          index % 5 == 3 ? 93 : 
          84);
        index++;
      } while (index < chars.length);
      values[i] = new String(chars).intern();
    }
    strings = values;
  }
}
