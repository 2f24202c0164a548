/*
 * Holds the chat server's static state. startServer opens a ServerSocket on the given port and
 * constructs a ConnectionAcceptorThread with the host and handler. clients lists the connection
 * threads, and broadcast writes each message to their writers. A client whose write fails is
 * closed and dropped through removeClient, and checked exceptions from startup escape through
 * sneakyThrow without being declared.
 */
import java.io.IOException;
import java.net.BindException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;

public class ChatServer
{
    static ServerSocket serverSocket;
    static ArrayList<ClientConnectionThread> clients;
    public static boolean flag;

    static
    {
        serverSocket = null;
        clients = new ArrayList<ClientConnectionThread>();
    }

    private static final String bindErrorMessage = "";

    public static void startServer(String host, int port, ClientHandler handler)
    {
        try
        {
            try
            {
                serverSocket = new ServerSocket(port);
            }
            catch (BindException be)
            {
                // A port that is already in use is reported as a plain IOException carrying the
                // fixed message.
                throw new IOException(bindErrorMessage);
            }
            new ConnectionAcceptorThread(host, handler);
        }
        catch (Throwable t)
        {
            throw sneakyThrow(t);
        }
    }

    /**
     * Matches by socket identity, then closes and removes only the first match; a failed close is
     * ignored, so the entry is still removed.
     */
    public static synchronized void removeClient(Socket socket)
    {
        for (int i = 0; i < clients.size(); i++)
        {
            if (clients.get(i).socket == socket)
            {
                try
                {
                    socket.close();
                }
                catch (IOException ce)
                {
                    ;
                }
                clients.remove(i);
                return;
            }
        }
    }

    public static void broadcast(String message)
    {
        for (int i = 0; i < clients.size(); i++)
        {
            try
            {
                clients.get(i).writer.write(message);
                clients.get(i).writer.flush();
            }
            catch (IOException e)
            {
                // i-- fetches this client and then steps back, so after the removal the loop's i++
                // revisits the slot the next client has shifted into.
                removeClient(clients.get(i--).socket);
            }
        }
    }

    // Rethrows a checked exception without declaring it in the signature
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
