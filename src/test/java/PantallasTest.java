/*
 * Opens each screen under Robolectric and checks what it builds: the splash's image and hand-off,
 * the list's screen-size choice and gallery adapters, the detail, settings and browser screens.
 * Display size comes from @Config qualifiers; the unqualified test runs on Robolectric's default
 * screen, which the app must class as HVGA.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceScreen;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;
import android.webkit.WebView;

import es.prisator.titulares.ImageAdapter;
import es.prisator.titulares.ImageAdapter2;
import es.prisator.titulares.ImageAdapterWVGA;
import es.prisator.titulares.ImageAdapterWVGA2;
import es.prisator.titulares.R;
import es.prisator.titulares.info;
import es.prisator.titulares.navegar;
import es.prisator.titulares.preferenceScreen;
import es.prisator.titulares.pruebaListView;
import es.prisator.titulares.splash;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PantallasTest {
	@Rule
	public Feeds feeds = new Feeds();

	@Test
	public void splashAbreLaListaTrasSuEsperaYTermina() throws Exception {
		splash inicio = Robolectric.buildActivity(splash.class).setup().get();
		assertNull(shadowOf(inicio).getNextStartedActivity());
		// esperar joins the splash's waiting thread and drains the looper, after which the start
		// of pruebaListView must be queued.
		Intent siguiente = shadowOf(TitularesTest.esperar(inicio)).getNextStartedActivity();
		assertEquals(pruebaListView.class.getName(), siguiente.getComponent().getClassName());
		// The splash finishes itself once it has started the list.
		assertTrue(inicio.isFinishing());
	}

	@Test
	public void pantallasHvga() throws Exception {
		abrirPantallas("HVGA", R.drawable.titulareshvga, ImageAdapter.class, ImageAdapter2.class);
	}

	@Test
	@Config(qualifiers = "w240dp-h320dp-mdpi")
	public void pantallasQvga() throws Exception {
		abrirPantallas("QVGA", R.drawable.titularesqvga, ImageAdapter.class, ImageAdapter2.class);
	}

	@Test
	@Config(qualifiers = "w480dp-h800dp-mdpi")
	public void pantallasWvga() throws Exception {
		abrirPantallas("WVGA", R.drawable.titulareswvga, ImageAdapterWVGA.class, ImageAdapterWVGA2.class);
	}

	/**
	 * Checks one size end to end: splash image, lChTamañoPantalla, both gallery adapter classes,
	 * the TV gallery's seven cells, then a detail screen opened with pantalla set to that size.
	 */
	private void abrirPantallas(String tamano, int imagenSplash, Class<?> prensa, Class<?> tv) throws Exception {
		splash inicio = Robolectric.buildActivity(splash.class).setup().get();
		ImageView imagen = (ImageView) shadowOf(inicio).getContentView();
		assertEquals(imagenSplash, shadowOf(imagen.getDrawable()).getCreatedFromResId());

		pruebaListView lista = TitularesTest.abrirLista();
		assertEquals(tamano, lista.lChTamañoPantalla);
		Gallery galeria = (Gallery) lista.findViewById(R.id.gallery);
		Gallery galeriaTv = (Gallery) lista.findViewById(R.id.gallery2);
		assertEquals(prensa, galeria.getAdapter().getClass());
		assertEquals(tv, galeriaTv.getAdapter().getClass());
		assertEquals(7, galeriaTv.getAdapter().getCount());
		// A null convertView makes getView build a fresh cell; position 1 is the first channel
		// after favoritos.
		ImageView celda = (ImageView) ((BaseAdapter) galeriaTv.getAdapter()).getView(1, null, galeriaTv);
		assertEquals(R.drawable.cab16, shadowOf(celda.getDrawable()).getCreatedFromResId());

		// The extras the list sends, built by hand so the detail opens at each size without any
		// download; an empty imagen is what the list sends for an item with no image.
		Intent detalle = new Intent().putExtra("titulo", "Titular").putExtra("descripcion", "Texto")
				.putExtra("link", "http://noticias.prueba/1").putExtra("imagen", "")
				.putExtra("periodico", "El Mundo").putExtra("pantalla", tamano)
				.putExtra("vibracion", "Activar Vibración");
		info pantalla = Robolectric.buildActivity(info.class, detalle).setup().get();
		assertEquals("Titular", ((TextView) pantalla.findViewById(R.id.TextViewPost2)).getText().toString());
	}

	@Test
	public void configuracionAbrePreferenciasYAvisaDelReinicio() throws Exception {
		pruebaListView lista = TitularesTest.abrirLista();
		// Menu item 2 opens the settings and, like the config1 button, must show the restart
		// warning.
		shadowOf(lista).clickMenuItem(2);
		comprobarAjustesYAviso(lista);
		// Clears the recorded dialogs so the second check cannot pass on the first click's dialog.
		ShadowAlertDialog.reset();
		lista.findViewById(R.id.config1).performClick();
		comprobarAjustesYAviso(lista);

		PreferenceScreen ajustes = Robolectric.buildActivity(preferenceScreen.class).setup().get()
				.getPreferenceScreen();
		// Exactly five top-level preferences, so a new one must also be added to the key list
		// below.
		assertEquals(5, ajustes.getPreferenceCount());
		for (String clave : new String[] {"listPref", "listPref1", "listPref2", "listPref3", "listPref4"}) {
			assertTrue(clave, ajustes.findPreference(clave) != null);
		}
	}

	private void comprobarAjustesYAviso(pruebaListView lista) {
		Intent abierta = shadowOf(lista).getNextStartedActivity();
		assertEquals(preferenceScreen.class.getName(), abierta.getComponent().getClassName());
		assertEquals("Debe reiniciar la aplicación para activar los cambios.",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void navegarCargaSuPaginaDeInicio() {
		navegar web = Robolectric.buildActivity(navegar.class).setup().get();
		WebView vista = (WebView) web.findViewById(R.id.webview);
		// The shadow WebView records the requested URL instead of loading it.
		assertEquals("http://www.google.es", shadowOf(vista).getLastLoadedUrl());
	}
}
