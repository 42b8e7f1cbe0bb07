/*
 * Checks how the list turns a feed into rows: from the chosen preference at start, from a gallery
 * cell, from a file URI, on a server error or broken XML, and for long feeds. Its static helpers
 * serve the other tests too: abrirLista creates the list and waits, esperar joins the activity's
 * threads and drains the main looper, filas renders rows, cabecera reads the header's resource id
 * and preferir writes a setting before a list is opened.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ViewFlipper;

import es.prisator.titulares.IconoYTexto;
import es.prisator.titulares.R;
import es.prisator.titulares.pruebaListView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TitularesTest {
	@Rule
	public Feeds feeds = new Feeds();
	/**
	 * Holds feeds read through file: URIs, which never pass through the HTTP proxy.
	 */
	@Rule
	public TemporaryFolder carpeta = new TemporaryFolder();

	/**
	 * Host and path of the feed the list loads when listPref is unset.
	 */
	static final String EL_MUNDO = "rss.elmundo.es/rss/descarga.htm";

	static String filas(pruebaListView lista) {
		ListAdapter adaptador = lista.getListAdapter();
		List<String> filas = new ArrayList<String>();
		for (int i = 0; i < adaptador.getCount(); i++) {
			IconoYTexto fila = (IconoYTexto) adaptador.getItem(i);
			// One line per row, e.g. "Lunes|Uno", joined by \n with no trailing newline, so an
			// empty list gives "".
			filas.add(fila.fecha + "|" + fila.texto);
		}
		return String.join("\n", filas);
	}

	static int cabecera(pruebaListView lista) {
		// Returns the resource id the header drawable was created from.
		return shadowOf(((ImageView) lista.findViewById(R.id.droid)).getDrawable()).getCreatedFromResId();
	}

	/** Waits for the threads that the activity started (downloads, the splash's wait) and runs what they hand to the main thread. */
	static <T extends Activity> T esperar(T actividad) throws InterruptedException {
		for (Thread hilo : Thread.getAllStackTraces().keySet()) {
			// Matches only threads whose class is nested in the activity's class, such as an
			// anonymous subclass; a plain Thread given a Runnable has class Thread and is not
			// waited for.
			if (hilo.getClass().getName().startsWith(actividad.getClass().getName() + "$")) {
				// Joins with no timeout, so a thread blocked on a retener latch must be released
				// before calling this.
				hilo.join();
			}
		}
		// Runs what the joined threads posted to the main looper, such as setting the list
		// adapter.
		shadowOf(Looper.getMainLooper()).idle();
		return actividad;
	}

	static pruebaListView abrirLista() throws InterruptedException {
		// setup() runs onCreate through onResume, where the settings are read, so preferir must
		// come first.
		return esperar(Robolectric.buildActivity(pruebaListView.class).setup().get());
	}

	static void preferir(String clave, String valor) {
		// commit writes synchronously, so the next activity created sees the value.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString(clave, valor).commit();
	}

	@Test
	public void alIniciarMuestraElPeriodicoDeListPref() throws Exception {
		// Held back so the list can be checked before its feed arrives.
		CountDownLatch suelta = feeds.retener("/rss/descarga.htm", Feeds.rss(Feeds.item("Uno", "a", "Lunes"),
				Feeds.item("Dos", "b", "Martes"), Feeds.item("Tres", "c", "Miércoles")).getBytes(StandardCharsets.UTF_8));
		pruebaListView lista = Robolectric.buildActivity(pruebaListView.class).setup().get();
		// No adapter until the download is done, proving onCreate does not block on it.
		assertNull("the screen is up while a slow feed downloads", lista.getListAdapter());
		suelta.countDown();
		assertEquals("Lunes|Uno\nMartes|Dos\nMiércoles|Tres", filas(esperar(lista)));
		assertEquals(R.drawable.cabecera1, cabecera(lista));

		// The value "ABC" selects the other feed and header cabecera2.
		preferir("listPref", "ABC");
		feeds.poner("www.abc.es/rss/feeds/abcPortada.xml", Feeds.item("Titular de ABC", "d", "Jueves"));
		lista = abrirLista();
		assertEquals("Jueves|Titular de ABC", filas(lista));
		assertEquals(R.drawable.cabecera2, cabecera(lista));
	}

	/** A gallery cell loads its feed and header; cell 0 shows flipper page 0. */
	private void pulsarCelda(int galeriaId, int celda, String ruta, int cabeceraEsperada) throws Exception {
		pruebaListView lista = abrirLista();
		feeds.poner(ruta, Feeds.item("Titular", "d", "Jueves"));
		Gallery galeria = (Gallery) lista.findViewById(galeriaId);
		// The view argument may be null; position and id are both the cell index.
		galeria.performItemClick(null, celda, celda);
		esperar(lista);
		assertEquals("Jueves|Titular", filas(lista));
		assertEquals(cabeceraEsperada, cabecera(lista));

		ViewFlipper paginas = (ViewFlipper) lista.findViewById(R.id.details);
		// Page 2 is shown first, so returning to 0 proves that clicking cell 0 switched pages.
		paginas.setDisplayedChild(2);
		galeria.performItemClick(null, 0, 0);
		assertEquals(0, paginas.getDisplayedChild());
	}

	@Test
	public void galeriaDePrensaCargaElPeriodico() throws Exception {
		// Cell 3 of the press gallery maps to this feed and cabecera2.
		pulsarCelda(R.id.gallery, 3, "www.abc.es/rss/feeds/abcPortada.xml", R.drawable.cabecera2);
	}

	@Test
	public void galeriaDeTvCargaElCanal() throws Exception {
		// Cell 1 of the TV gallery, the first channel after favoritos, maps to this feed and
		// cabecera16.
		pulsarCelda(R.id.gallery2, 1, "www.rtve.es/rss/temas_noticias.xml", R.drawable.cabecera16);
	}

	@Test
	public void unFeedInalcanzableOMalFormadoAvisaYDejaLaLista() throws Exception {
		feeds.poner(EL_MUNDO, Feeds.item("Uno", "a", "Lunes"));
		pruebaListView lista = abrirLista();
		// Nothing is served at this path yet, so the server answers 404; the toast must appear and
		// the earlier rows must stay.
		lista.rellenar("http://www.abc.es/rss/feeds/abcPortada.xml", "UTF-8");
		esperar(lista);
		assertEquals("SERVIDOR NO DISPONIBLE TEMPORALMENTE", ShadowToast.getTextOfLatestToast());
		assertEquals("Lunes|Uno", filas(lista));

		// Truncated XML with unclosed elements, so parsing fails.
		feeds.poner("www.abc.es/rss/feeds/abcPortada.xml", "<rss><channel><item><title>Roto".getBytes());
		lista.rellenar("http://www.abc.es/rss/feeds/abcPortada.xml", "UTF-8");
		esperar(lista);
		// Two toasts in total, one per failure, and the old rows still open their detail.
		assertEquals(2, ShadowToast.shownToastCount());
		assertEquals("Lunes|Uno", filas(lista));
		lista.getListView().performItemClick(null, 0, 0);
		assertEquals("Uno", shadowOf(lista).getNextStartedActivity().getStringExtra("titulo"));
	}

	private pruebaListView leerFichero(String rss) throws Exception {
		// newFile fails if the name already exists, so a test may call this only once.
		File fichero = carpeta.newFile("feed.xml");
		Files.write(fichero.toPath(), rss.getBytes(StandardCharsets.UTF_8));
		pruebaListView lista = abrirLista();
		// A file: URI bypasses the proxy; UTF-8 matches the bytes written above.
		lista.rellenar(fichero.toURI().toString(), "UTF-8");
		return esperar(lista);
	}

	@Test
	public void descripcionFechaEImagenSalenLimpiasYElCanalQuedaFuera() throws Exception {
		pruebaListView lista = leerFichero(Feeds.rss(Feeds.item("Uno",
				"<p>Hola &quot;mundo&quot;</p><img src=\"http://img.prueba/a.png\"><img src=\"http://img.prueba/b.png\">",
				"<b>Lunes</b> &nbsp;1"), Feeds.item("Dos", "Sin imagen", "Martes")));
		// Tags and &nbsp; are removed from the date, so "<b>Lunes</b> &nbsp;1" shows as "Lunes 1";
		// the channel's own title gives no row.
		assertEquals("Lunes 1|Uno\nMartes|Dos", filas(lista));

		lista.getListView().performItemClick(null, 0, 0);
		Intent detalle = shadowOf(lista).getNextStartedActivity();
		// Tags and the &quot; entities are dropped, leaving "Hola mundo" with no quotes.
		assertEquals("Hola mundo", detalle.getCharSequenceExtra("descripcion").toString());
		// Only the first img source is kept; the second is ignored.
		assertEquals("http://img.prueba/a.png", detalle.getCharSequenceExtra("imagen").toString());
		assertEquals("http://noticias.prueba/Uno", detalle.getCharSequenceExtra("link").toString());
		lista.getListView().performItemClick(null, 1, 1);
		// An item with no img sends an empty string, not a missing extra.
		assertEquals("", shadowOf(lista).getNextStartedActivity().getCharSequenceExtra("imagen").toString());
	}

	@Test
	public void unFeedLargoSeCortaEn249Filas() throws Exception {
		String[] items = new String[300];
		for (int i = 0; i < items.length; i++) {
			items[i] = Feeds.item("T" + (i + 1), "d", "f");
		}
		pruebaListView lista = leerFichero(Feeds.rss(items));
		// 300 items give 249 rows, the first 249 in feed order.
		assertEquals(249, lista.getListAdapter().getCount());
		assertEquals("T249", ((IconoYTexto) lista.getListAdapter().getItem(248)).texto);
	}
}
