/*
 * Thread, started by its own constructor, that accepts connections on ChatServer.serverSocket in a
 * loop and adds a ClientConnectionThread for each one to ChatServer.clients.
 */
import java.io.IOException;
import java.net.Socket;

class ConnectionAcceptorThread extends Thread{
	
	String ip;
	ClientHandler handler;
	
	ConnectionAcceptorThread(String ip, ClientHandler handler){
		this.ip = ip;
		this.handler = handler;
		start();
	}
	
	public void run(){
		while(true){
			Socket client=null;
			try {
				client=ChatServer.serverSocket.accept();
			} catch (IOException e) {return;}
			try {
				ChatServer.clients.add(new ClientConnectionThread(ip, client, handler));
			} catch (Exception e) {e.printStackTrace();}
		}
	}
}
