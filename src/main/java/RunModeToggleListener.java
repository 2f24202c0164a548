/*
 * Follows a toggle button: when selected, it sets the shared align flag and registers the
 * calculator frame with the aligner; when cleared, it clears the flag and detaches the frame.
 */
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
            // The flag is updated before the null check, so the choice is remembered even while no
            // calculator frame exists.
            if (((AbstractButton)e.getSource()).getModel().isSelected()) {
                AppState.alignCalculator = true;
                if (AppState.calculatorFrame == null) break block7;
                // Any failure in register or detach is printed with its stack trace and not passed
                // on, so the toggle still completes.
                try {
                    AppState.aligner.register(AppState.calculatorFrame, AppState.calculatorFrameName);
                }
                catch (Exception ex) {
                    System.out.println(strings[0]);
                    ex.printStackTrace();
                }
            } else {
                try {
                    AppState.alignCalculator = false;
                    if (AppState.calculatorFrame == null) break block7;
                    AppState.aligner.detach(AppState.calculatorFrame);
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
