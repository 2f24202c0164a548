/*
 * Runs the startup sequence as a Runnable and stores every result in static fields of AppState, so
 * later code relies on this run having finished. It prepares the shared number format, loads
 * window icons, sets the system look and feel, builds the entry and item lists and loads saved
 * data. It may then send standard output and error to a log file before opening the progress frame
 * or the simulation and calculator windows. A global window listener is installed before any frame
 * is created. An optional version check can end the run with a dialog that holds a clickable link.
 */
import com.sun.jna.Platform;

import java.awt.AWTEvent;
import java.awt.Font;
import java.awt.Toolkit;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;

import javax.imageio.ImageIO;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

class AppLauncher
  implements Runnable
{
  /**
   * Filled once by the static initializer below and read by index throughout run; every index from
   * 0 to 27 is used at least once.
   */
  private static final String[] strings;
  
  @Override
  public void run()
  {
    // Read once at the start so every later branch in this method sees the same value of the flag.
    int guard = LoanCalculatorFrame.guardFlag;
    
    AppState.initialize();
    
    // Built first because EntryList and ItemList receive it below: at most three fraction digits,
    // '.' as separator whatever the default locale, and no grouping, so 1234.5678 prints as
    // 1234.568.
    AppState.numberFormat = ((DecimalFormat)NumberFormat.getInstance());
    AppState.numberFormat.setMaximumFractionDigits(3);
    AppState.formatSymbols = new DecimalFormatSymbols();
    AppState.formatSymbols.setDecimalSeparator('.');
    AppState.numberFormat.setDecimalFormatSymbols(AppState.formatSymbols);
    AppState.numberFormat.setGroupingUsed(false);
    
    File iconFile1 = new File(strings[20]);
    File iconFile2 = new File(strings[0]);
    File iconFile3 = new File(strings[26]);
    // One try covers all three reads, so when one read fails the later ones are skipped and the
    // icons already read stay in the list.
    try
    {
      AppState.iconImages.add(ImageIO.read(iconFile1));
      AppState.iconImages.add(ImageIO.read(iconFile2));
      AppState.iconImages.add(ImageIO.read(iconFile3));
    }
    catch (IOException ignored) {}
    try
    {
      // Any failure here leaves the default look and feel in place and startup continues.
      UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
    }
    catch (InstantiationException ignored) {}catch (ClassNotFoundException ignored) {}catch (UnsupportedLookAndFeelException ignored) {}catch (IllegalAccessException ignored) {}
    AppState.entryList = new EntryList(AppState.numberFormat);
    AppState.itemList = new ItemList(AppState.numberFormat);
    
    // The logging, window and update flags are read only after this call.
    AppState.loadData();
    
    // Stays true unless the log file cannot be opened, in which case output keeps going to the
    // console.
    boolean redirect = true;
    if (AppState.logToFile)
    {
      try
      {
        AppState.logStream = new PrintStream(strings[6]);
      }
      catch (FileNotFoundException e)
      {
        System.out.println(strings[16]);
        redirect = false;
        
        e.printStackTrace();
      }
      if (redirect)
      {
        // Both streams share one PrintStream, so everything printed from here on, stack traces
        // included, goes to the log file.
        System.setOut(AppState.logStream);
        System.setErr(AppState.logStream);
      }
    }
    String osName = Platform.isWindows() ? strings[23] : 
      Platform.isMac() ? strings[12] : 
      Platform.isLinux() ? strings[19] : strings[1];
    System.out.println(
      osName + strings[5] + System.getProperties().getProperty(strings[17]));
    
    // Registered before any frame is made, so the store receives window events from each window
    // created afterwards.
    Toolkit.getDefaultToolkit().
      addAWTEventListener(WindowLayoutStore.getInstance(), AWTEvent.WINDOW_EVENT_MASK);
    if (AppState.showProgressFrame)
    {
      AppState.progressFrame = new ProgressFrame();
      AppState.progressFrame.setName(AppState.progressFrameName);
      AppState.progressFrame.setVisible(true);
    }
    // the main windows are only created when the progress frame is not shown
    if ((!AppState.showProgressFrame) || (guard != 0))
    {
      try
      {
        AppState.simulationFrame = new SimulationFrame();
        // The calculator is registered with this aligner further down, so the aligner has to be
        // set up here first.
        AppState.aligner = new ComponentAligner();
        AppState.aligner.setAnchor(AppState.simulationFrame);
        AppState.aligner.setDelay(20);
        AppState.simulationFrame.setName(AppState.simulationFrameName);
        AppState.simulationFrame.setVisible(true);
      }
      catch (Exception e)
      {
        System.out.println(strings[13]);
        
        e.printStackTrace();
      }
      // The calculator opens only after the simulation frame, and alignCalculator decides whether
      // it is registered with the aligner under its frame name.
      if (AppState.showCalculator) {
        try
        {
          AppState.calculatorFrame = new LoanCalculatorFrame();
          AppState.calculatorFrame.setName(AppState.calculatorFrameName);
          AppState.calculatorFrame.setVisible(true);
          if (AppState.alignCalculator) {
            AppState.aligner.register(AppState.calculatorFrame, AppState.calculatorFrameName);
          }
        }
        catch (Exception e)
        {
          System.out.println(strings[10]);
          
          e.printStackTrace();
        }
      }
    }
    // Refreshes the component tree of whichever frames were created so they pick up the look and
    // feel set earlier.
    if (AppState.showProgressFrame) {
      SwingUtilities.updateComponentTreeUI(AppState.progressFrame);
    }
    if ((!AppState.showProgressFrame) || (guard != 0)) {
      SwingUtilities.updateComponentTreeUI(AppState.simulationFrame);
    }
    System.out.println(strings[15] + AppState.version);
    // The whole stream is read as one version string and compared ignoring case; any network or
    // read failure is ignored and the launch ends normally.
    if (AppState.checkForUpdates) {
      try (InputStream stream = new URL(strings[9]).openStream())
      {
        String latestVersion = FileUtils.readStream(stream);
        if (!latestVersion.equalsIgnoreCase(AppState.version))
        {
          System.out.println(strings[4] + latestVersion);
          
          JLabel label = new JLabel();
          Font font = label.getFont();
          // The default label font's family, weight and size go into the style so the dialog text
          // matches ordinary label text.
          StringBuffer style = new StringBuffer(strings[21] + font.getFamily() + "");
          
          style.append(strings[2] + (font.isBold() ? strings[3] : strings[24]) + "");
          
          style.append(strings[25] + font.getSize() + strings[7]);
          
          JEditorPane pane = new JEditorPane(strings[11], 
            strings[8] + style + strings[22] + strings[14] + strings[18]);
          
          // Link clicks are handled by a listener bound to this launcher; the pane is read-only
          // and takes the label's background.
          pane.addHyperlinkListener(new HyperlinkHandler(this));
          pane.setEditable(false);
          pane.setBackground(label.getBackground());
          JOptionPane.showMessageDialog(null, pane);
          // When the flag is zero the method returns after the dialog closes, so the message below
          // is printed only when the versions match.
          if (guard == 0) {
            return;
          }
        }
        System.out.println(strings[27]);
      }
      catch (IOException ignored) {}
    }
  }
  
  static
  {
    // Each of the 28 slots is transformed character by character and interned, so equal results
    // share one instance.
    String[] values = new String[28];
    for (int i = 0; i < values.length; i++)
    {
      char[] chars = "".toCharArray();
      int index = 0;
      // each character is XORed with a repeating five-value key
      if (chars.length > 0) do
      {
        chars[index] ^= (index % 5 == 0 ? 119 : 
          index % 5 == 1 ? 47 : 
          index % 5 == 2 ? 5 : 
          index % 5 == 3 ? 16 : 
          31);
        index++;
      } while (index < chars.length);
      values[i] = new String(chars).intern();
    }
    strings = values;
  }
}
