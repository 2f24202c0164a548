/*
 * Opens the url held in the class in the system's default browser through java.awt.Desktop when
 * the action fires.
 */
import java.awt.Desktop;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

class OpenLinkListener implements ActionListener
{
    final SimulationFrame owner;
    private static final String url = "";

    OpenLinkListener(SimulationFrame owner)
    {
        super();
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent event)
    {
        // A malformed URI or a failed browser launch is only printed as a stack trace, so the
        // action has no other effect.
        try
        {
            Desktop.getDesktop().browse(new URI(url));
        }
        catch (URISyntaxException e)
        {
            e.printStackTrace();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }
}
