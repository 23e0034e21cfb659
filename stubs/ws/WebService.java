// Stand-in for the app's web service: listens at Global.WS_URL on this machine, prints each
// saveNotificationReceivedDate call and answers OK. Run: java stubs/ws/WebService.java
package ws;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;

public class WebService {
	public static void main(String[] a) throws IOException { start(8085); }

	public static HttpServer start(int port) throws IOException {
		HttpServer s = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		s.createContext("/saveNotificationReceivedDate", x -> {
			String q = new String(x.getRequestBody().readAllBytes(), "UTF-8");
			System.out.println("saveNotificationReceivedDate " + URLDecoder.decode(q.replace('&', ' '), "UTF-8"));
			x.sendResponseHeaders(200, -1);
			x.close();
		});
		s.start();
		return s;
	}
}
