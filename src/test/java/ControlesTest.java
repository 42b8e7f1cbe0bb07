/*
 * Drives the buttons and menu of the list and detail screens under Robolectric, with Feeds serving
 * every download through a local proxy. Each test builds fresh activities through
 * TitularesTest.abrirLista, which joins the activity's own threads and drains the main looper, so
 * assertions see finished loads. Settings written with preferir persist within a test, so they
 * must be written before the list is opened to take effect.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Vibrator;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import es.prisator.titulares.R;
import es.prisator.titulares.info;
import es.prisator.titulares.pruebaListView;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.CountDownLatch;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ControlesTest {
	/**
	 * Every test gets its own empty feed folder and server, set as the JVM's HTTP proxy before the
	 * test body runs.
	 */
	@Rule
	public Feeds feeds = new Feeds();

	/**
	 * Host plus path with no scheme, the form Feeds.poner expects.
	 */
	static final String ABC = "www.abc.es/rss/feeds/abcPortada.xml";
	/**
	 * A relative path, so tests must run from the project root; unaFilaAbreSuDetalle expects this
	 * image to decode 120 pixels wide.
	 */
	static final Path FOTO = Paths.get("stubs/muestras/rss.elmundo.es/imagenes/presupuestos.png");

	@Test
	public void botonesDePaginaMuestranSuPagina() throws Exception {
		pruebaListView lista = TitularesTest.abrirLista();
		ViewFlipper paginas = (ViewFlipper) lista.findViewById(R.id.details);
		// Indexed by page minus one: btsearch1 shows page 1, btsearch page 2 and btsearch2 page 3.
		int[] botones = {R.id.btsearch1, R.id.btsearch, R.id.btsearch2};
		for (int pagina = 1; pagina <= 3; pagina++) {
			lista.findViewById(botones[pagina - 1]).performClick();
			assertEquals(pagina, paginas.getDisplayedChild());
		}
	}

	@Test
	public void favoritosSinConfigurarAvisanYConfiguradosCargan() throws Exception {
		pruebaListView lista = TitularesTest.abrirLista();
		int[] teclas = {R.id.favorito1, R.id.favorito2, R.id.favorito3};
		for (int i = 0; i < 3; i++) {
			lista.findViewById(teclas[i]).performClick();
			// getLatestAlertDialog sees only the newest dialog, so each one is checked right after
			// its click; for i = 1 the message must hold "Favorito 2.".
			String aviso = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
			assertTrue(aviso, aviso.contains("Favorito " + (i + 1) + "."));
		}

		// Written before the list is reopened, because the list reads its settings only when
		// created; listPref2 configures the second favourite, hence the favorito2 click.
		TitularesTest.preferir("listPref2", "ABC");
		feeds.poner(ABC, Feeds.item("Titular de ABC", "d", "Jueves"));
		lista = TitularesTest.abrirLista();
		lista.findViewById(R.id.favorito2).performClick();
		// The click starts a download that finishes only once esperar has joined it and run its
		// hand-off.
		TitularesTest.esperar(lista);
		assertEquals("Jueves|Titular de ABC", TitularesTest.filas(lista));
		assertEquals(R.drawable.cabecera2, TitularesTest.cabecera(lista));
	}

	/**
	 * Unwraps the chooser the app starts around its mail and asserts both actions; each call
	 * consumes one entry from the shadow's queue of started activities.
	 */
	private static Intent correo(Activity actividad) {
		Intent selector = shadowOf(actividad).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, selector.getAction());
		Intent envio = selector.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, envio.getAction());
		return envio;
	}

	@Test
	public void soporteAbreElCorreoConSuAsunto() throws Exception {
		pruebaListView lista = TitularesTest.abrirLista();
		// Menu item 3 sends support mail and item 4 exits, as these tests use them.
		shadowOf(lista).clickMenuItem(3);
		Intent envio = correo(lista);
		assertEquals("contacto@support.example", envio.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		// The menu's mail has a subject starting SATR and the soporte1 button's one starting SATT,
		// which tells the two entry points apart.
		assertTrue(envio.getStringExtra(Intent.EXTRA_SUBJECT).startsWith("SATR"));
		assertTrue(envio.getStringExtra(Intent.EXTRA_TEXT).startsWith("Muchas gracias por utilizar Titulares"));

		lista.findViewById(R.id.soporte1).performClick();
		envio = correo(lista);
		assertEquals("contacto@support.example", envio.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		assertTrue(envio.getStringExtra(Intent.EXTRA_SUBJECT).startsWith("SATT"));
	}

	@Test
	public void salirTerminaConResultadoOk() throws Exception {
		pruebaListView lista = TitularesTest.abrirLista();
		shadowOf(lista).clickMenuItem(4);
		// Exit must finish the activity with RESULT_OK, both from the menu and from btsearch3.
		assertTrue(lista.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(lista).getResultCode());

		lista = TitularesTest.abrirLista();
		lista.findViewById(R.id.btsearch3).performClick();
		assertTrue(lista.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(lista).getResultCode());
	}

	/**
	 * Serves two items, the first with an img tag pointing at the image served below, clicks row
	 * fila and builds info from the exact intent the list started, so the detail gets the extras
	 * the list chose.
	 */
	private info abrirDetalle(int fila) throws Exception {
		feeds.poner(TitularesTest.EL_MUNDO,
				Feeds.item("Con foto", "<p>Foto del día</p><img src=\"http://img.prueba/foto.png\">", "Lunes"),
				Feeds.item("Sin foto", "<p>Solo texto</p>", "Martes"));
		feeds.poner("img.prueba/foto.png", Files.readAllBytes(FOTO));
		pruebaListView lista = TitularesTest.abrirLista();
		lista.getListView().performItemClick(null, fila, fila);
		Intent detalle = shadowOf(lista).getNextStartedActivity();
		assertEquals(info.class.getName(), detalle.getComponent().getClassName());
		return Robolectric.buildActivity(info.class, detalle).setup().get();
	}

	@Test
	public void unaFilaAbreSuDetalle() throws Exception {
		// Registered before abrirDetalle, so this more specific context answers the image path in
		// place of the folder file, and only once suelta is released.
		CountDownLatch suelta = feeds.retener("/foto.png", Files.readAllBytes(FOTO));
		info detalle = abrirDetalle(0);
		assertEquals("Con foto", ((TextView) detalle.findViewById(R.id.TextViewPost2)).getText().toString());
		assertEquals("Foto del día", ((TextView) detalle.findViewById(R.id.TextViewPost)).getText().toString());
		ImageView cabecera = (ImageView) detalle.findViewById(R.id.droid);
		assertEquals(R.drawable.cabecera1, shadowOf(cabecera.getDrawable()).getCreatedFromResId());
		ImageView foto = (ImageView) detalle.findViewById(R.id.imagennoticia);
		// The image is still held by the latch, so the text and header must already show without
		// it.
		assertNull("the screen is up while a slow image downloads", foto.getDrawable());
		suelta.countDown();
		// Releasing the latch lets the image thread finish; esperar joins it and runs its update
		// on the main thread.
		TitularesTest.esperar(detalle);
		assertEquals(120, ((BitmapDrawable) foto.getDrawable()).getBitmap().getWidth());

		foto = (ImageView) abrirDetalle(1).findViewById(R.id.imagennoticia);
		// A row whose description has no img tag falls back to the newspaper drawable.
		assertEquals(R.drawable.newspaper, shadowOf(foto.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void botonesDelDetalle() throws Exception {
		info detalle = abrirDetalle(1);
		detalle.findViewById(R.id.btshare).performClick();
		String texto = correo(detalle).getStringExtra(Intent.EXTRA_TEXT);
		// The description reaches the shared text with its HTML tags stripped: "<p>Solo texto</p>"
		// becomes "Solo texto"; startsWith allows more text after the link.
		assertTrue(texto, texto.startsWith("Sin foto\n \nSolo texto\n \nhttp://noticias.prueba/Sin_foto\n"));

		detalle.findViewById(R.id.btwww).performClick();
		Intent web = shadowOf(detalle).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, web.getAction());
		assertEquals("http://noticias.prueba/Sin_foto", web.getDataString());

		detalle.findViewById(R.id.btvolver).performClick();
		assertTrue(detalle.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(detalle).getResultCode());
	}

	/**
	 * Resets the shadow vibrator first so only this click counts; true only for a 40 ms vibration.
	 */
	private static boolean vibraAlPulsar(Activity actividad, int boton) {
		Vibrator vibrador = (Vibrator) actividad.getSystemService(Context.VIBRATOR_SERVICE);
		shadowOf(vibrador).reset();
		actividad.findViewById(boton).performClick();
		return shadowOf(vibrador).isVibrating() && shadowOf(vibrador).getMilliseconds() == 40;
	}

	@Test
	public void vibraSoloConLaVibracionActivada() throws Exception {
		// With listPref4 unset vibration is on, as the first two checks show.
		assertTrue(vibraAlPulsar(TitularesTest.abrirLista(), R.id.btsearch1));
		assertTrue(vibraAlPulsar(abrirDetalle(1), R.id.btwww));
		TitularesTest.preferir("listPref4", "Activar Vibración");
		assertTrue(vibraAlPulsar(TitularesTest.abrirLista(), R.id.btsearch));

		TitularesTest.preferir("listPref4", "Desactivar Vibración");
		assertFalse(vibraAlPulsar(TitularesTest.abrirLista(), R.id.btsearch1));
		// The detail screen follows the same setting even though it is reached only through the
		// list.
		assertFalse(vibraAlPulsar(abrirDetalle(1), R.id.btwww));
	}
}
