/*
 * A JUnit rule that, before each test, starts ServidorRss on a free port over a fresh temporary
 * folder and points the JVM's HTTP proxy at it, and afterwards stops the server and deletes the
 * folder. Tests place files in that folder with poner, which the server looks up by host and path,
 * or hold a path back with retener.
 */
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.rules.ExternalResource;
import org.junit.rules.TemporaryFolder;

/**
 * Serves the feeds that a test writes through ServidorRss (stubs/), set as the app's HTTP proxy.
 */
public class Feeds extends ExternalResource {
	private final TemporaryFolder carpeta = new TemporaryFolder();
	private HttpServer servidor;

	@Override
	protected void before() throws Throwable {
		carpeta.create();
		// Port 0 lets the system choose a free port, read back from getAddress for the proxy
		// property.
		servidor = ServidorRss.arrancar(carpeta.getRoot(), 0);
		// System properties, so every HTTP connection in the JVM, the app's included, is sent to
		// this server.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(servidor.getAddress().getPort()));
	}

	@Override
	protected void after() {
		servidor.stop(0);
		carpeta.delete();
	}

	/** Serves datos at http://<hostYRuta>, whatever the query. */
	public void poner(String hostYRuta, byte[] datos) throws Exception {
		// hostYRuta carries no scheme, matching the server's lookup of host followed by path under
		// the folder.
		File fichero = new File(carpeta.getRoot(), hostYRuta);
		// Creates the host and directory folders; writing the same path again replaces the earlier
		// file.
		fichero.getParentFile().mkdirs();
		Files.write(fichero.toPath(), datos);
	}

	/** Serves an RSS feed with these items (see item) and a channel title and link of its own. */
	public void poner(String hostYRuta, String... items) throws Exception {
		poner(hostYRuta, rss(items).getBytes(StandardCharsets.UTF_8));
	}

	/** Serves datos at ruta, on any host, only once the latch is released (or after 5 s): a slow server. */
	public CountDownLatch retener(String ruta, byte[] datos) {
		CountDownLatch suelta = new CountDownLatch(1);
		// HttpServer picks the context with the longest matching path prefix, so this one wins
		// over the server's "/" context for ruta, on any host.
		servidor.createContext(ruta, intercambio -> {
			try {
				// Waits at most 5 s and ignores the result and interruption, so an unreleased
				// latch still answers, just late.
				suelta.await(5, TimeUnit.SECONDS);
			} catch (InterruptedException e) {
			}
			intercambio.getResponseHeaders().set("Content-Type", "application/octet-stream");
			intercambio.sendResponseHeaders(200, datos.length);
			intercambio.getResponseBody().write(datos);
			intercambio.close();
		});
		return suelta;
	}

	public static String rss(String... items) {
		return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><rss version=\"2.0\"><channel>"
				+ "<title>Titulo del canal</title><link>http://canal.prueba/</link>"
				+ "<description>Canal</description>" + String.join("", items) + "</channel></rss>";
	}

	/** An item; description and date may hold HTML, escaped here as a feed does. */
	public static String item(String titulo, String descripcion, String fecha) {
		// The link is derived from the title with spaces turned to underscores, so "Sin foto" ends
		// in Sin_foto; the title is not escaped, so it must hold no & or <.
		return "<item><title>" + titulo + "</title><link>http://noticias.prueba/" + titulo.replace(' ', '_')
				+ "</link><description>" + escapar(descripcion) + "</description><pubDate>" + escapar(fecha)
				+ "</pubDate></item>";
	}

	private static String escapar(String html) {
		// & is replaced first so the &amp; introduced by later replacements is not doubled; "<p>"
		// becomes "&lt;p>", and > may stay as is in XML text.
		return html.replace("&", "&amp;").replace("<", "&lt;");
	}
}
