/*
 * Shows one news item: onCreate reads the item's text, image address, source name, screen size
 * class and vibration setting from the launching Intent's extras, picks a layout for the screen
 * size, fills the text views, and sets a header picture chosen by source name. The image is
 * downloaded by ImageOperations, which calls fetch on a background thread; a null result from that
 * pair means the newspaper placeholder is shown. Three buttons close the screen with RESULT_OK,
 * start a plain-text send chooser, or open the link field in a viewer, each vibrating first only
 * when the vibration setting allows it.
 */
package es.prisator.titulares;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

public class info extends Activity {

	TextView hello;
	TextView titulito;
	CharSequence titulo = null;
	public CharSequence descripcion = null;
	public CharSequence fecha = null;
	public CharSequence link = null;
	public CharSequence imagen = null;
	public CharSequence Tit1 = null;
	/**
	 * Set in onCreate from the extras and read later by all three button listeners to decide
	 * whether a click vibrates.
	 */
	public CharSequence lVibracion = null;

	/**
	 * Obtained once in onCreate; used only for the 40 ms click buzz.
	 */
	private Vibrator vibrator;

	/** Called when the activity is first created. */

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

		// Every extra below is read without a null check, so the launching Intent is expected to
		// carry extras, and the comparisons that follow dereference the screen, source and
		// vibration values.
		Bundle bun = getIntent().getExtras();
		CharSequence titulo = bun.getCharSequence("titulo");
		CharSequence descripcion = bun.getCharSequence("descripcion");

		CharSequence link = bun.getCharSequence("link");
		CharSequence imagen = bun.getCharSequence("imagen");
		CharSequence Tit1 = bun.getCharSequence("periodico");
		CharSequence lChPantalla = bun.getCharSequence("pantalla");
		lVibracion = bun.getCharSequence("vibracion");

		// QVGA gets full-screen, no title bar and the progress feature; these window requests have
		// to come before setContentView, since the platform rejects feature requests once content
		// is set. WVGA and every other value get their own layouts without window changes.
		if (lChPantalla.equals("QVGA")) {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			requestWindowFeature(Window.FEATURE_PROGRESS);
			setContentView(R.layout.custom_dialogqvga);

		} else {
			if (lChPantalla.equals("WVGA")) {
				setContentView(R.layout.custom_dialogwvga);

			} else {

				setContentView(R.layout.custom_dialog);
			}
		}

		// The views are looked up only after setContentView, so each chosen layout has to define
		// these ids.
		titulito = (TextView) findViewById(R.id.TextViewPost2);
		titulito.setText(titulo);

		hello = (TextView) findViewById(R.id.TextViewPost);

		hello.setText(descripcion);

		// Fixed color parsed from a hex string and applied only to the description text.
		int colorTextoAmpliado = Color.parseColor("#4c4c4c");
		hello.setTextColor(colorTextoAmpliado);

		String URLImagen = (String) imagen;

		// An image address shorter than three characters, for example a two-letter value, counts
		// as absent: the 90-pixel placeholder is set at once and no thread is started.
		if (URLImagen.length() < 3) {
			ImageView ImagenNoticia = (ImageView) findViewById(R.id.imagennoticia);
			ImagenNoticia.setAdjustViewBounds(true);
			ImagenNoticia.setMaxHeight(90);
			ImagenNoticia.setMaxWidth(90);
			ImagenNoticia.setImageResource(R.drawable.newspaper);
		} else
			// The image is downloaded on its own thread, and shown back on the main thread.
			new Thread() {
				public void run() {
					/* Obtenemos una imagen */
					final Drawable rIcono = ImageOperations(URLImagen, "image.jpg");
					// Views may only be touched on the main thread, so the result is handed back
					// before any ImageView call.
					runOnUiThread(new Runnable() {
						public void run() {
							// ImageOperations returns null on any failure: the placeholder then.
							if (rIcono != null) {
								ImageView ImagenNoticia = (ImageView) findViewById(R.id.imagennoticia);
								ImagenNoticia.setAdjustViewBounds(true);
								// A downloaded image may grow to 130 pixels a side and the
								// placeholder only to 90; setAdjustViewBounds keeps the aspect
								// ratio within these caps.
								ImagenNoticia.setMaxHeight(130);
								ImagenNoticia.setMaxWidth(130);
								ImagenNoticia.setImageDrawable(rIcono);
							} else {
								ImageView ImagenNoticia = (ImageView) findViewById(R.id.imagennoticia);
								ImagenNoticia.setAdjustViewBounds(true);
								ImagenNoticia.setMaxHeight(90);
								ImagenNoticia.setMaxWidth(90);
								ImagenNoticia.setImageResource(R.drawable.newspaper);
							}
						}
					});
				}
			}.start();

		// The header image is chosen by exact, case-sensitive match of the source name against
		// each title in turn. The checks are independent ifs, so with no match the header view
		// keeps what the layout gave it, and reordering them changes nothing.
		if (Tit1.toString().equals("El Mundo")) {
			ImageView ImagenTIT = (ImageView) findViewById(R.id.droid);
			ImagenTIT.setImageResource(R.drawable.cabecera1);
		}
			
		if (Tit1.toString().equals("El País")) {
			ImageView ImagenTIT2 = (ImageView) findViewById(R.id.droid);
			ImagenTIT2.setImageResource(R.drawable.cabecera5);
		}
		if (Tit1.toString().equals("ABC")) {
			ImageView ImagenTIT2 = (ImageView) findViewById(R.id.droid);
			ImagenTIT2.setImageResource(R.drawable.cabecera2);
		}
		if (Tit1.toString().equals("Expansión")) {
			ImageView ImagenTIT3 = (ImageView) findViewById(R.id.droid);
			ImagenTIT3.setImageResource(R.drawable.cabecera3);
		}
		if (Tit1.toString().equals("MARCA")) {
			ImageView ImagenTIT2 = (ImageView) findViewById(R.id.droid);
			ImagenTIT2.setImageResource(R.drawable.cabecera4);
		}

		if (Tit1.toString().equals("La Vanguardia")) {
			ImageView ImagenTIT2 = (ImageView) findViewById(R.id.droid);
			ImagenTIT2.setImageResource(R.drawable.cabecera6);
		}

		if (Tit1.toString().equals("La Tercera")) {
			ImageView ImagenTIT2 = (ImageView) findViewById(R.id.droid);
			ImagenTIT2.setImageResource(R.drawable.cabecera12);
		}
		
		if (Tit1.toString().equals("INFOBAE")) {
			ImageView ImagenTIT2 = (ImageView) findViewById(R.id.droid);
			ImagenTIT2.setImageResource(R.drawable.cabecera11);
		}
		
		if (Tit1.toString().equals("20 Minutos")) {
			ImageView ImagenTIT2 = (ImageView) findViewById(R.id.droid);
			ImagenTIT2.setImageResource(R.drawable.cabecera8);
		}
		if (Tit1.toString().equals("Clarín")) {
			ImageView ImagenTIT2 = (ImageView) findViewById(R.id.droid);
			ImagenTIT2.setImageResource(R.drawable.cabecera7);
		}
		
		if (Tit1.toString().equals("Libertad Digital")) {
			ImageView ImagenTIT2 = (ImageView) findViewById(R.id.droid);
			ImagenTIT2.setImageResource(R.drawable.cabecera10);
		}

		if (Tit1.toString().equals("La Razón")) {
			ImageView ImagenTIT2 = (ImageView) findViewById(R.id.droid);
			ImagenTIT2.setImageResource(R.drawable.cabecera14);
		}

		if (Tit1.toString().equals("Cinco Días")) {
			ImageView ImagenTIT2 = (ImageView) findViewById(R.id.droid);
			ImagenTIT2.setImageResource(R.drawable.cabecera13);
		}
		
		if (Tit1.toString().equals("As")) {
			ImageView ImagenTIT2 = (ImageView) findViewById(R.id.droid);
			ImagenTIT2.setImageResource(R.drawable.cabecera15);
		}
		
		if (Tit1.toString().equals("RTVE")) {
			ImageView ImagenTIT2 = (ImageView) findViewById(R.id.droid);
			ImagenTIT2.setImageResource(R.drawable.cabecera16);
		}
		
		if (Tit1.toString().equals("Antena 3")) {
			ImageView ImagenTIT2 = (ImageView) findViewById(R.id.droid);
			ImagenTIT2.setImageResource(R.drawable.cabecera17);
		}
		
		if (Tit1.toString().equals("Telecinco")) {
			ImageView ImagenTIT2 = (ImageView) findViewById(R.id.droid);
			ImagenTIT2.setImageResource(R.drawable.cabecera18);
		}
		if (Tit1.toString().equals("Cuatro")) {
			ImageView ImagenTIT2 = (ImageView) findViewById(R.id.droid);
			ImagenTIT2.setImageResource(R.drawable.cabecera19);
		}
		if (Tit1.toString().equals("La Sexta")) {
			ImageView ImagenTIT2 = (ImageView) findViewById(R.id.droid);
			ImagenTIT2.setImageResource(R.drawable.cabecera15);
		}
		
		if (Tit1.toString().equals("Univision")) {
			ImageView ImagenTIT2 = (ImageView) findViewById(R.id.droid);
			ImagenTIT2.setImageResource(R.drawable.cabecera20);
		}
		
		if (Tit1.toString().equals("EuroNews")) {
			ImageView ImagenTIT2 = (ImageView) findViewById(R.id.droid);
			ImagenTIT2.setImageResource(R.drawable.cabecera21);
		}
		
		if (Tit1.toString().equals("Resultados Mundo Deportivo")) {
			ImageView ImagenTIT2 = (ImageView) findViewById(R.id.droid);
			ImagenTIT2.setImageResource(R.drawable.cabecera22);
		}
		
		if (Tit1.toString().equals("El Periódico")) {
			ImageView ImagenTIT2 = (ImageView) findViewById(R.id.droid);
			ImagenTIT2.setImageResource(R.drawable.cabecera24);
		}

		if (Tit1.toString().equals("Público")) {
			ImageView ImagenTIT2 = (ImageView) findViewById(R.id.droid);
			ImagenTIT2.setImageResource(R.drawable.cabecera23);
		}

		if (Tit1.toString().equals("El Correo")) {
			ImageView ImagenTIT2 = (ImageView) findViewById(R.id.droid);
			ImagenTIT2.setImageResource(R.drawable.cabecera25);
		}

		if (Tit1.toString().equals("Loterias")) {
			ImageView ImagenTIT2 = (ImageView) findViewById(R.id.droid);
			ImagenTIT2.setImageResource(R.drawable.cabecera26);
		}

		if (Tit1.toString().equals("Muy Interesante")) {
			ImageView ImagenTIT2 = (ImageView) findViewById(R.id.droid);
			ImagenTIT2.setImageResource(R.drawable.cabecera27);
		}
		if (Tit1.toString().equals("La Nación")) {
			ImageView ImagenTIT2 = (ImageView) findViewById(R.id.droid);
			ImagenTIT2.setImageResource(R.drawable.cabecera28);
		}

		if (Tit1.toString().equals("Diario TI")) {
			ImageView ImagenTIT2 = (ImageView) findViewById(R.id.droid);
			ImagenTIT2.setImageResource(R.drawable.cabecera29);
		}

		if (Tit1.toString().equals("El Nuevo Herald (Miami)")) {
			ImageView ImagenTIT2 = (ImageView) findViewById(R.id.droid);
			ImagenTIT2.setImageResource(R.drawable.cabecera30);
		}
	
		if (Tit1.toString().equals("ADN")) {
			ImageView ImagenTIT2 = (ImageView) findViewById(R.id.droid);
			ImagenTIT2.setImageResource(R.drawable.cabecera31);
		}

		if (Tit1.toString().equals("El Comercio (Perú)")) {
			ImageView ImagenTIT2 = (ImageView) findViewById(R.id.droid);
			ImagenTIT2.setImageResource(R.drawable.cabecera32);
		}

		if (Tit1.toString().equals("La Gaceta")) {
			ImageView ImagenTIT2 = (ImageView) findViewById(R.id.droid);
			ImagenTIT2.setImageResource(R.drawable.cabecera33);
		}
		
		if (Tit1.toString().equals("La Razon (Bolivia)")) {
			ImageView ImagenTIT2 = (ImageView) findViewById(R.id.droid);
			ImagenTIT2.setImageResource(R.drawable.cabecera34);
		}
		
		if (Tit1.toString().equals("El Espectador (Colombia)")) {
			ImageView ImagenTIT2 = (ImageView) findViewById(R.id.droid);
			ImagenTIT2.setImageResource(R.drawable.cabecera35);
		}
		
		if (Tit1.toString().equals("Noticias F1")) {
			ImageView ImagenTIT2 = (ImageView) findViewById(R.id.droid);
			ImagenTIT2.setImageResource(R.drawable.cabecera36);
		}

		// Back button: optional vibration, then RESULT_OK goes to the caller and the screen
		// closes.
		Button btvolver = (Button) findViewById(R.id.btvolver);
		btvolver.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				// Only this exact label enables the 40 ms buzz; any other setting value keeps
				// clicks silent.
				if (lVibracion.toString().equals("Activar Vibración")) {
					vibrator.vibrate(40);
				}

				setResult(RESULT_OK);
				finish();
			}

		});

		Button btshare = (Button) findViewById(R.id.btshare);
		btshare.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				if (lVibracion.toString().equals("Activar Vibración")) {
					vibrator.vibrate(40);
				}

				// The toast is shown before the chooser starts, so it appears even when starting
				// the chooser fails.
				Toast.makeText(getBaseContext(), "Preparando E-MAIL", Toast.LENGTH_LONG).show();

				/* Create the Intent */
				Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);

				/* Fill it with Data */
				emailIntent.setType("text/plain");
				emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, "");
				emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Titulares");
				// The body joins the title, description and link fields, each followed by a line
				// break, a space and another line break, then a fixed footer block.
				String textoEnvio = (String) titulo;
				textoEnvio = textoEnvio + "\n \n";
				textoEnvio = textoEnvio + descripcion;
				textoEnvio = textoEnvio + "\n \n";
				textoEnvio = textoEnvio + link;
				textoEnvio = textoEnvio + "\n \n";

				textoEnvio = textoEnvio + "----------------------------------------------\n" +
										  "Noticia enviada desde Titulares (App Android) \n" +
										  "http://www.titulares-app.example/home \n" +
										  "----------------------------------------------- \n" +
										  "\n \n"; 
				
				// Any exception from starting the chooser is reported in a toast with its message
				// instead of ending the activity.
				try {
					
					emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, textoEnvio);

					/* Send it off to the Activity-Chooser */
					startActivity(Intent.createChooser(emailIntent, "Envio de Correo"));
				} catch (Exception e) {

					Toast.makeText(getBaseContext(), "Error aplicación correo:" + e.getMessage(), Toast.LENGTH_LONG).show();

				}

			}
		});

		Button btwww = (Button) findViewById(R.id.btwww);
		btwww.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				if (lVibracion.toString().equals("Activar Vibración")) {
					vibrator.vibrate(40);
				}

				String lLinea2;
				// The link field is cast straight to String and handed to Uri.parse without
				// checks.
				lLinea2 = (String) link;

				// Any exception from parsing the link or starting a viewer is caught and shown as
				// a generic connection-error toast.
				try {
					Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(lLinea2));
					startActivity(myIntent);
				} catch (Exception e) {
					Toast.makeText(getBaseContext(), "Error de Conexion", Toast.LENGTH_LONG).show();
				}

			}

		});

	}

	/**
	 * Downloads an image and decodes it into a Drawable. Returns null on a malformed address, an
	 * I/O error or any other failure; decoding failures also yield null from createFromStream.
	 */
	private Drawable ImageOperations(String url, String saveFilename) {
		try {
			// The cast assumes the connection's content is an InputStream. Any other type throws
			// ClassCastException, caught below with the other failures.
			InputStream is = (InputStream) this.fetch(url);
			// The second argument of createFromStream is only a source name label, not a file
			// path.
			Drawable d = Drawable.createFromStream(is, "src");
			is.close();
			return d;
		} catch (MalformedURLException e) {
			e.printStackTrace();
			return null;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Builds a URL, throwing MalformedURLException for a bad address, and returns whatever object
	 * URL.getContent yields for the response; ImageOperations relies on it being an InputStream.
	 * The call performs network I/O, so run it off the main thread, as onCreate does.
	 */
	public Object fetch(String address) throws MalformedURLException, IOException {
		URL url = new URL(address);
		return url.getContent();
	}

}
