package housecall;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the game's server, on this machine only. The game reaches it as its HTTP proxy
 * (http.proxyHost 127.0.0.1, http.proxyPort). It answers the housecall, GET /housecall.php with
 * hello=1 and a gameID, with a text made from what it was sent, and anything else with an empty
 * body. Run it alone with: java stubs/housecall/HouseCallServer.java [port]
 */
public class HouseCallServer{
	public static HttpServer start(int port) throws IOException{
		HttpServer server=HttpServer.create(new InetSocketAddress("127.0.0.1",port),0);
		server.createContext("/",exchange->{
			URI uri=exchange.getRequestURI();
			String query=uri.getRawQuery()==null ? "" : "&"+uri.getRawQuery()+"&";
			String answer="";
			int at=query.indexOf("&gameID=");
			if(exchange.getRequestMethod().equals("GET") && "/housecall.php".equals(uri.getPath()) && query.contains("&hello=1&") && at>=0){
				answer="hello game "+query.substring(at+8,query.indexOf('&',at+1));
			}
			byte[] body=answer.getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200,body.length==0 ? -1 : body.length);
			try(OutputStream out=exchange.getResponseBody()){
				out.write(body);
			}
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException{
		int port=args.length>0 ? Integer.parseInt(args[0]) : 18080;
		start(port);
		System.out.println("Housecall stand-in listening on 127.0.0.1:"+port);
	}
}
