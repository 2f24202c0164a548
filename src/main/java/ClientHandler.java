/*
 * Callback given one text line together with the client's socket, reader and writer.
 */
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.net.Socket;

public interface ClientHandler
{
    void handle(String line, Socket socket, BufferedReader reader, BufferedWriter writer);
}
