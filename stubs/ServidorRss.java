/*
 * Stand-in for the news sites' servers: the RSS feeds and the images that their descriptions
 * link. The app reaches it as its HTTP proxy (JVM settings http.proxyHost and http.proxyPort), and
 * it answers each requested URL with the file <carpeta>/<host><path>, the query left out, as
 * application/octet-stream (so that URL.getContent() hands back a stream, as on Android), or 404.
 * Run: java stubs/ServidorRss.java <carpeta> <puerto>
 */
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;

public class ServidorRss {

	public static HttpServer arrancar(final File carpeta, int puerto) throws IOException {
		HttpServer servidor = HttpServer.create(new InetSocketAddress("127.0.0.1", puerto), 0);
		servidor.createContext("/", intercambio -> {
			URI uri = intercambio.getRequestURI();
			File fichero = new File(carpeta, uri.getHost() + uri.getPath());
			if (fichero.isFile()) {
				byte[] datos = Files.readAllBytes(fichero.toPath());
				intercambio.getResponseHeaders().set("Content-Type", "application/octet-stream");
				intercambio.sendResponseHeaders(200, datos.length);
				intercambio.getResponseBody().write(datos);
			} else {
				intercambio.sendResponseHeaders(404, -1);
			}
			intercambio.close();
		});
		servidor.start();
		return servidor;
	}

	public static void main(String[] args) throws IOException {
		arrancar(new File(args[0]), Integer.parseInt(args[1]));
		System.out.println("ServidorRss en 127.0.0.1:" + args[1] + " sirviendo " + args[0]);
	}
}
