/*
 * Entry point that queues an AppLauncher runnable on the AWT event dispatch thread.
 */
import java.awt.EventQueue;

import javax.swing.JFrame;

public class AppLauncher2 extends JFrame
{
    private static final long serialVersionUID = 1L;

    public static void main(String[] args)
    {
        EventQueue.invokeLater(new AppLauncher());
    }
}
