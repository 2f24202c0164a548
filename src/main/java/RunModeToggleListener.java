import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractButton;

class RunModeToggleListener implements
ActionListener {
    final SimulationFrame frame;

    RunModeToggleListener(SimulationFrame frame) {
        this.frame = frame;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        block7 : {
            if (((AbstractButton)e.getSource()).getModel().isSelected()) {
                AppState.runMode = true;
                if (AppState.window == null) break block7;
                try {
                    AppState.connector.attach(AppState.window, AppState.config);
                }
                catch (Exception ex) {
                    System.out.println(strings[0]);
                    ex.printStackTrace();
                }
            } else {
                try {
                    AppState.runMode = false;
                    if (AppState.window == null) break block7;
                    AppState.connector.detach(AppState.window);
                }
                catch (Exception ex) {
                    System.out.println(strings[1]);
                    ex.printStackTrace();
                }
            }
        }
    }

    private static final String[] strings;

    static {
        strings = new String[] { "", "" };
    }
}
