/*
 * Launches the app the way its launcher does, splash first and then the list built from the intent
 * the splash started, and prints each row as date and headline. Nothing is asserted, and no Feeds
 * rule is set, so where the feed comes from depends on how the JVM is run.
 */
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListAdapter;

import es.prisator.titulares.IconoYTexto;
import es.prisator.titulares.pruebaListView;
import es.prisator.titulares.splash;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs the app from its launcher: splash, then the list that it starts, and prints what the list
 * shows. Run it as the README says (-Dtest=Start with the proxy settings).
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void arrancar() throws Exception {
		splash inicio = Robolectric.buildActivity(splash.class).setup().get();
		Intent siguiente = shadowOf(TitularesTest.esperar(inicio)).getNextStartedActivity();
		// esperar joins the list's download thread and drains the looper before the rows are read.
		pruebaListView lista = TitularesTest.esperar(Robolectric.buildActivity(pruebaListView.class, siguiente).setup().get());
		ListAdapter filas = lista.getListAdapter();
		// No adapter means the load failed, so the app's latest toast is printed instead.
		if (filas == null) {
			System.out.println("aviso: " + ShadowToast.getTextOfLatestToast());
			return;
		}
		for (int i = 0; i < filas.getCount(); i++) {
			IconoYTexto fila = (IconoYTexto) filas.getItem(i);
			System.out.println(fila.fecha + " | " + fila.texto);
		}
	}
}
