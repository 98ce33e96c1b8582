package maps;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * Local stand-in for the map service's reverse geocode (/maps/api/geocode/json?latlng=LAT,LNG),
 * reached through stubs/hosts. It answers the same JSON shape: results[0].formatted_address made
 * from the point asked about, and no results for a point outside -90..90 / -180..180.
 */
public class GeocodeServer implements HttpHandler {
	private final HttpServer server;

	public GeocodeServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/maps/api/geocode/json", this);
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		String results = "";
		for (String pair : exchange.getRequestURI().getQuery().split("&")) {
			if (pair.startsWith("latlng=")) {
				String[] point = pair.substring(7).split(",");
				double lat = Double.parseDouble(point[0]);
				double lng = Double.parseDouble(point[1]);
				if (Math.abs(lat) <= 90 && Math.abs(lng) <= 180) {
					// The public geocoding service also returns address components, geometry and a
					// place id per result; here each result has only formatted_address, and key is
					// ignored.
					results = "{\"formatted_address\":\"lat " + lat + ", lng " + lng + "\"}";
				}
			}
		}
		byte[] body = ("{\"results\":[" + results + "],\"status\":\""
				+ (results.isEmpty() ? "ZERO_RESULTS" : "OK") + "\"}").getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
