/*
 * Ties the frame's mode combo popup to the current handler. Opening the popup calls
 * requestState(0) when a handler exists. Closing it stores the selected index in AppState.mode;
 * when a handler exists, it also writes the prefix followed by the selected item to that handler
 * and then calls applyMode(1). The cancel callback does nothing.
 */
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

class PopupMenuHandler implements PopupMenuListener {

    final SimulationFrame owner;

    PopupMenuHandler(SimulationFrame simulationFrame) {
        owner = simulationFrame;
    }

    @Override
    public void popupMenuCanceled(PopupMenuEvent e) {
    }

    @Override
    public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
        // Stored even when no handler exists, so the mode index follows the combo selection in
        // every case.
        AppState.mode = ((SimulationFrame.getModeCombo(owner)).getSelectedIndex());
        if(AppState.currentHandler!=null){
            AppState.currentHandler.write(
                (new StringBuilder(String.valueOf(prefix))).append(((SimulationFrame.getModeCombo(owner)).getSelectedItem())).toString());
            this.owner.applyMode(1);
        }
    }

    @Override
    public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
        if ( AppState.currentHandler != null )
            this.owner.requestState(0);
    }

    /**
     * Written to the handler ahead of the selected mode text; decoded once at class load.
     */
    private static final String prefix;
    static {
        // XOR-decodes the stored text with a repeating five-value key
        char data[] = "".toCharArray();
        int i = 0;
        if (data.length > 0) do {
            int mask;
            switch (i % 5) {
            case 0:
                mask = 62;
                break;

            case 1:
                mask = 18;
                break;

            case 2:
                mask = 61;
                break;

            case 3:
                mask = 25;
                break;

            default:
                mask = 34;
                break;
            }
            data[i] = (char) (data[i] ^ mask);
            i++;
        } while (i < data.length);
        prefix = (new String(data)).intern();
    }

}
