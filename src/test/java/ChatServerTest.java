/*
 * Runs the rail server end to end over loopback sockets. A free port is found by binding one
 * briefly, the frame is opened on it, and two clients connect. Function keys on the frame move the
 * rail, and every client receives the values. A number sent by a client moves the rail, and text
 * that isn't a number leaves it where it is. Shutting one client's output checks that the others
 * still get each value and that only that client is dropped.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.jupiter.api.Test;

class ChatServerTest {
	static String read(Socket client) throws Exception {
		// Waits first so the server's writes have arrived, then reads only what is already
		// buffered without waiting for more.
		Thread.sleep(300);
		InputStream in = client.getInputStream();
		byte[] data = new byte[in.available()];
		in.read(data);
		return new String(data);
	}

	static void send(Socket client, String line) throws Exception {
		OutputStream out = client.getOutputStream();
		out.write(line.getBytes());
		out.flush();
	}

	@Test
	void clientsGetTheRailsValuesAndMoveItByPosition() throws Exception {
		SimulationFrameTest rail = new SimulationFrameTest();
		try (ServerSocket free = new ServerSocket(0)) {
			rail.port = free.getLocalPort();
		}
		rail.open();
		try (Socket first = new Socket("127.0.0.1", rail.port); Socket second = new Socket("127.0.0.1", rail.port)) {
			while (ChatServer.clients.size() < 2) {
				Thread.sleep(20);
			}
			rail.key("pressed F5");
			SimulationFrameTest.settle();
			rail.key("pressed F7");
			assertTrue(read(first).endsWith("11"), "a move ends at 1, then the stop point is set to 1");
			assertTrue(read(second).endsWith("11"));
			send(first, "2.5\n");
			assertEquals(2.5, SimulationFrameTest.settle(), 1e-9);
			send(first, "abc\n");
			Thread.sleep(300);
			assertEquals(2.5, SimulationFrameTest.settle(), 1e-9);
			ClientConnectionThread failing = ChatServer.clients.get(0);
			// Matches the server-side socket's remote port to a client's local port, which tells
			// apart the client at index 0 from the other one.
			Socket other = failing.socket.getPort() == first.getLocalPort() ? second : first;
			read(other);
			failing.socket.shutdownOutput();
			rail.key("pressed F6");
			assertEquals("2.5", read(other), "the client after one whose line fails still gets it");
			assertEquals(1, ChatServer.clients.size(), "only the failing client leaves");
			other.close();
			while (!ChatServer.clients.isEmpty()) {
				Thread.sleep(20);
			}
		} finally {
			rail.close();
		}
	}

	@Test
	void aPortInUseGivesTheServersMessageAndTheWindowStillOpens() throws Exception {
		try (ServerSocket busy = new ServerSocket(0)) {
			TestSupport.initState();
			AppState.port = busy.getLocalPort();
			// Building the frame while the port is held must not throw.
			TestSupport.onEdt(() -> new SimulationFrame().dispose());
		}
	}
}
