import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.Socket;

/**
 * One connected status client: hands each line it sends to the handler, and
 * leaves the server's list when it goes.
 */
class ClientConnectionThread extends Thread {
	final String ip;
	final Socket socket;
	final BufferedReader reader;
	final BufferedWriter writer;
	final ClientHandler handler;

	ClientConnectionThread(String ip, Socket socket, ClientHandler handler) throws IOException {
		this.ip = ip;
		this.socket = socket;
		this.handler = handler;
		reader = new BufferedReader(new InputStreamReader(socket.getInputStream()));
		writer = new BufferedWriter(new OutputStreamWriter(socket.getOutputStream()));
		start();
	}

	@Override
	public void run() {
		try {
			String line;
			while ((line = reader.readLine()) != null) {
				handler.handle(line, socket, reader, writer);
			}
		} catch (IOException e) {
			// the client is gone
		}
		ChatServer.removeClient(socket);
	}
}
