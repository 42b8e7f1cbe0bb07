/*
 * Shows news headlines from one RSS feed in a list and lets the user switch feeds, open an entry's
 * detail screen, change settings, mail support or quit. onCreate reads the saved source and
 * options, picks a layout by screen size, starts a feed load and wires the two galleries, the
 * buttons and the favourites. Every feed load goes through rellenar and then rellenarFin: a
 * background thread downloads and parses the feed, then the main thread rebuilds five parallel
 * lists and the list adapter. A list tap hands the values at the same index in those lists to the
 * info activity, so the lists and the rows must stay in step.
 */
package es.prisator.titulares;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

/**
 * As a ListActivity, this class gets its headline rows from setListAdapter and its row taps in
 * onListItemClick. Most state lives in fields that the click listeners and the row builder share.
 */
public class pruebaListView extends ListActivity {
	
	/**
	 * These five lists are filled together, one entry per feed item. Index i in each holds the
	 * title, link, description, date and image URL of row i. They stay null until the first load
	 * reaches the main thread, and each later load replaces all five.
	 */
	private List<String> ArrayTitulos = null;
	private List<String> ArrayLink = null;
	private List<String> ArrayDescripcion = null;        
	private List<String> ArrayFecha = null;
	private List<String> ArrayImagen = null;
	/**
	 * Obtained once in onCreate. Every click handler gives a 40 ms pulse when lChVibracion equals
	 * "Activar Vibración".
	 */
	private Vibrator vibrator;
		       
	public final String MY_DEBUG_TAG = "XMLQuery";
    public String textofinal = null;
    /**
     * Name of the source last chosen. The galleries and favourite buttons overwrite it, and it
     * travels to the detail screen under the key "periodico".
     */
    public String lChsel = " ";
    /**
     * Screen class. onCreate always replaces this initial value with "HVGA", "QVGA" or "WVGA", and
     * the layout, the gallery adapters and the detail screen all depend on it.
     */
    public String lChTamañoPantalla = "HQVGA";
    public String gChSelec = " ";
    /**
     * Vibration option from preferences. A stored "vacio" is turned back into this value in
     * onCreate, so vibration stays on unless the setting holds some other text.
     */
    public String lChVibracion = "Activar Vibración";
    public TextView txtLocation;

    /**
     * Scratch strings and flags reused on every pass of the row-building loop in rellenarFin. The
     * loop resets or reassigns them for each entry, and they are touched only on the main thread.
     */
    public String lChCadenaIni = " ";
    public String lChCadenaTemp = " ";
    public String lChCadenaFin = " ";
    public String lChCadenaImagen = " ";
    public String lChCadenaDescrip = " ";
    public String lChCadenaFecha = " ";
    public Boolean lBolDentro = false;
    public Boolean lBolDentro2 = false;
	public String lGlobalURLCambio = "";
	public String lGlobalEncoding = "";
	/**
	 * Favourite source names. "vacio" means the slot is unset, and the matching favourite button
	 * then shows a notice instead of loading anything.
	 */
	public String lFav1 = "vacio";
	public String lFav2 = "vacio";
	public String lFav3 = "vacio";
	public int lIntEstado = 0;
	
	static final int DIALOG_PAUSED_ID = 0;
	static final int DIALOG_GAMEOVER_ID = 1;
	/**
	 * Item ids for the options menu. onMenuItemSelected switches on the same values.
	 */
	private static final int CONFIG = 2;
	private static final int SOPORTE = 3;
	private static final int SALIR = 4;
	/**
	 * Panel switcher, looked up again on each click. Gallery position 0 shows child 0, and the
	 * three search buttons pick children 2, 1 and 3.
	 */
	ViewFlipper flipper;
	
	
    
    /**
     * Adds three items at order 1 to 3 with system icons. The braces around each setIcon only open
     * a plain block. Returning true makes the menu appear.
     */
    @Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		MenuItem mnu1 =  menu.add(0, CONFIG, 1, R.string.lChConfig);
		{
			mnu1.setIcon(android.R.drawable.ic_menu_preferences);
		}
		MenuItem mnu2 =  menu.add(0, SOPORTE, 2, R.string.lChSoporte);
		{
		  mnu2.setIcon(android.R.drawable.ic_menu_send);
		}
		MenuItem mnu3 =  menu.add(0, SALIR, 3, R.string.lChSalir);
		{
		   mnu3.setIcon(android.R.drawable.ic_menu_close_clear_cancel);
		}
		return true;
	 }
		
	
	/**
	 * The superclass sees the event first. The method returns true for every item, including ids
	 * it doesn't handle.
	 */
	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item)
	{
		super.onMenuItemSelected(featureId, item);
		switch (item.getItemId())
		{
		 case CONFIG:
		 {
			 // The notice dialog opens on this activity at once while the settings screen starts
			 // over it. Preferences are read only in onCreate, which is why the message asks for a
			 // restart.
			 Intent settingsActivity = new Intent(getBaseContext(),
         	     preferenceScreen.class);
			 startActivity(settingsActivity);
			 VisualizaTexto("Aviso","Debe reiniciar la aplicación para activar los cambios.");
		 }
		 break;
		 case SOPORTE:
		 { 		 
			Toast.makeText(getBaseContext(), "Preparando e-mail", Toast.LENGTH_LONG).show();	
			Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
			emailIntent.setType("text/plain");
			// The subject is the prefix followed by day, month, year, hour and minute joined with
			// no separators. Calendar.MONTH is zero-based, so January adds 0. The prefix "SATR"
			// marks mail started from the menu, while the support button uses "SATT".
			Calendar c = Calendar.getInstance(); 
			int mYear = c.get(Calendar.YEAR); 
			int mMonth = c.get(Calendar.MONTH);
			int mDay = c.get(Calendar.DAY_OF_MONTH); 
			int mHour = c.get(Calendar.HOUR_OF_DAY); 
			int mMinute = c.get(Calendar.MINUTE);
			String textoEnvio = "Muchas gracias por utilizar Titulares \n\n";
			textoEnvio = textoEnvio + "Indíquenos su consulta o sugerencia y estaremos encantados de estudiarla: \n";
			emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] {"contacto@support.example"});			
			emailIntent.putExtra(Intent.EXTRA_SUBJECT,"SATR" + mDay + mMonth + mYear + mHour + mMinute);
			// createChooser lets the user pick a mail app. A failure to start it is caught and
			// shown as a long toast carrying the exception message.
			try 
			{
				emailIntent.putExtra(Intent.EXTRA_TEXT,textoEnvio);
				startActivity(Intent.createChooser(emailIntent, "Envio de Correo"));
			}
			        catch (Exception E)
			        {
			                Toast.makeText(getBaseContext(), "Error aplicación correo:" + E.getMessage(), Toast.LENGTH_LONG).show();
			        }
		 }
		 break;
		 case SALIR:
		 {
			 f_salir();
		 }
		 break;
		}
		return true;
	}
  
	/**
	 * Reports RESULT_OK to any caller and then closes this activity. The menu's exit item and the
	 * exit button both end up here.
	 */
	public void f_salir()
	{
		setResult(RESULT_OK);
		finish();
	}
		
    
    /**
     * Order matters here. Window features must be requested before setContentView, and views can
     * be looked up only after it. The first feed load starts before the layout is set. This works
     * because its rows are posted to the main thread, so they run only after onCreate returns.
     */
    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        // Obtained before any listener is attached, since every click handler may call vibrate.
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        Window win = getWindow();
        // Only exact sizes count. 240x320 in either orientation gives QVGA, full screen with no
        // title bar, and 480x800 in either orientation gives WVGA. Any other size, 320x480 for
        // instance, keeps HVGA.
        int screenHeight = win.getWindowManager().getDefaultDisplay().getHeight();
		int screenWidth = win.getWindowManager().getDefaultDisplay().getWidth();	
		// This is the default class, and the two checks below may replace it.
		lChTamañoPantalla="HVGA";		
		if ((screenHeight==320 && screenWidth==240) || (screenHeight==240 && screenWidth == 320))
		{
			win.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
			requestWindowFeature	(Window.FEATURE_NO_TITLE);
			requestWindowFeature	(Window.FEATURE_PROGRESS);
			lChTamañoPantalla="QVGA";
		}
		if ((screenHeight==480 && screenWidth==800) || (screenHeight==800 && screenWidth == 480))
		{
			lChTamañoPantalla="WVGA";
		}
		// Preferences are read just once, here. Changes made on the settings screen take effect
		// only when this activity is created again.
		lIntEstado = 0;
		
		// Cargamos el fichero con las opciones por defecto
		PreferenceManager.setDefaultValues(this, R.xml.preferences, false);
		
		// Cargamos las preferencias.
		SharedPreferences p = PreferenceManager.getDefaultSharedPreferences(pruebaListView.this);
		
		// Acceso a las preferencias.
		String Tit1 = p.getString("listPref", lChselconfigtitini);
		// When no source is stored, Tit1 falls back to lChselconfigtitini. Field initialisers have
		// set that field before onCreate runs, so it already holds "El Mundo".
		lChsel = Tit1;
		// Unset favourites read as "vacio", the same marker the favourite buttons test for.
		lFav1 = p.getString("listPref1", "vacio");
		lFav2 = p.getString("listPref2", "vacio");
		lFav3 = p.getString("listPref3", "vacio");
		lChVibracion = p.getString("listPref4", "vacio");
		// An unset vibration option reads as "vacio" and becomes the "on" value.
		if (lChVibracion.toString().equals("vacio")) {lChVibracion = "Activar Vibración";}
		
		// The names are all distinct, so at most one branch matches. It starts a load with that
		// source's URL and charset. An unknown name loads nothing, and the list stays empty. Names
		// are compared with equals, so any String with the same text matches.
		if (Tit1.toString().equals("El Mundo")){rellenar(lChURLElMundo, lChUTFElMundo);}
		if (Tit1.toString().equals("El País")){rellenar(lChURLElPais, lChUTFElPais);}
		if (Tit1.toString().equals("ABC")){rellenar(lChURLABC, lChUTFABC);}
		if (Tit1.toString().equals("Expansión")){rellenar(lChURLExpansion, lChUTFExpansion);}
		if (Tit1.toString().equals("MARCA")){rellenar(lChURLMARCA, lChUTFMARCA);}
		if (Tit1.toString().equals("La Vanguardia")){rellenar(lChURLLaVanguardia, lChUTFLaVanguardia);}
		if (Tit1.toString().equals("La Tercera")){rellenar(lChURLLaTercera, lChUTFLaTercera);}
        if (Tit1.toString().equals("INFOBAE")){rellenar(lChURLINFOBAE, lChUTFINFOBAE);}
        if (Tit1.toString().equals("20 Minutos")){rellenar(lChURL20Minutos, lChUTF20Minutos);}
        if (Tit1.toString().equals("Clarín")){rellenar(lChURLClarin, lChUTFClarin);}
        if (Tit1.toString().equals("Libertad Digital")){rellenar(lChURLLibertadDigital, lChUTFLibertadDigital);}
        if (Tit1.toString().equals("La Razón")){rellenar(lChURLLaRazon, lChUTFLaRazon);}
        if (Tit1.toString().equals("Cinco Días")){rellenar(lChURLCincoDias, lChUTFCincoDias);}
        if (Tit1.toString().equals("As")){rellenar(lChURLAs, lChUTFAs);}
        if (Tit1.toString().equals("El Periódico")){rellenar(lChURLElPeriodico, lChUTFElPeriodico);}
        if (Tit1.toString().equals("Público")){rellenar(lChURLPublico, lChUTFPublico);}
        if (Tit1.toString().equals("El Correo")){rellenar(lChURLElCorreo, lChUTFElCorreo);}
        if (Tit1.toString().equals("Loterias")){rellenar(lChURLLoterias, lChUTFLoterias);}
        if (Tit1.toString().equals("Muy Interesante")){rellenar(lChURLMuyInteresante, lChUTFMuyInteresante);}
        if (Tit1.toString().equals("La Nación")){rellenar(lChURLLaNacion, lChUTFLaNacion);}
        if (Tit1.toString().equals("Diario TI")){rellenar(lChURLDiarioTI, lChUTFDiarioTI);}
        if (Tit1.toString().equals("El Nuevo Herald (Miami)")){rellenar(lChURLElNuevoHerald, lChUTFElNuevoHerald);}
        if (Tit1.toString().equals("ADN")){rellenar(lChURLADN, lChUTFADN);}
        if (Tit1.toString().equals("El Comercio (Perú)")){rellenar(lChURLElComercioPeru, lChUTFElComercioPeru);}
        if (Tit1.toString().equals("La Gaceta")){rellenar(lChURLLaGaceta, lChUTFLaGaceta);}
        if (Tit1.toString().equals("La Razon (Bolivia)")){rellenar(lChURLLaRazonb, lChUTFLaRazonb);}
        if (Tit1.toString().equals("El Espectador (Colombia)")){rellenar(lChURLElEspectador, lChUTFElEspectador);}
        if (Tit1.toString().equals("Noticias F1")){rellenar(lChURLNoticiasF1, lChUTFNoticiasF1);}
        if (Tit1.toString().equals("RTVE")){rellenar(lChURLRTVE, lChUTFRTVE);}
        if (Tit1.toString().equals("Antena 3")){rellenar(lChURLAntena3, lChUTFAntena3);}
        if (Tit1.toString().equals("Telecinco")){rellenar(lChURLTelecinco, lChUTFTelecinco);}
        if (Tit1.toString().equals("Cuatro")){rellenar(lChURLCuatro, lChUTFCuatro);}
        if (Tit1.toString().equals("La Sexta")){rellenar(lChURLLaSexta, lChUTFLaSexta);}
        if (Tit1.toString().equals("Univision")){rellenar(lChURLUnivision, lChUTFUnivision);}
        if (Tit1.toString().equals("EuroNews")){rellenar(lChURLEuroNews, lChUTFEuroNews);}
        if (Tit1.toString().equals("Resultados Mundo Deportivo")){rellenar(lChURLMundoDeportivo, lChUTFMundoDeportivo);}
        // The identity test works because every assignment to lChTamañoPantalla in this class
        // uses a string literal, and equal literals are the same interned object in Java. Exactly
        // one of the three layouts is set.
        if (lChTamañoPantalla=="HVGA") {setContentView(R.layout.listado);}
        if (lChTamañoPantalla=="QVGA") {setContentView(R.layout.listadoqvga);}
        if (lChTamañoPantalla=="WVGA") {setContentView(R.layout.listadowvga);}
         
        
        // The same names choose the header image in R.id.droid. These lines must follow
        // setContentView, because findViewById needs the layout. An unmatched name keeps the
        // layout's own image.
        if (Tit1.toString().equals("El Mundo")){ImageView ImagenTIT = (ImageView) findViewById(R.id.droid);ImagenTIT.setImageResource(R.drawable.cabecera1);}
        if (Tit1.toString().equals("El País")){ImageView ImagenTIT = (ImageView) findViewById(R.id.droid);ImagenTIT.setImageResource(R.drawable.cabecera5);}
        if (Tit1.toString().equals("ABC")){ImageView ImagenTIT = (ImageView) findViewById(R.id.droid);ImagenTIT.setImageResource(R.drawable.cabecera2);}
        if (Tit1.toString().equals("Expansión")){ImageView ImagenTIT = (ImageView) findViewById(R.id.droid);ImagenTIT.setImageResource(R.drawable.cabecera3);}
        if (Tit1.toString().equals("MARCA")){ImageView ImagenTIT = (ImageView) findViewById(R.id.droid);ImagenTIT.setImageResource(R.drawable.cabecera4);}
        if (Tit1.toString().equals("La Vanguardia")){ImageView ImagenTIT = (ImageView) findViewById(R.id.droid);ImagenTIT.setImageResource(R.drawable.cabecera6);}
		if (Tit1.toString().equals("La Tercera")){ImageView ImagenTIT = (ImageView) findViewById(R.id.droid);ImagenTIT.setImageResource(R.drawable.cabecera12);}
        if (Tit1.toString().equals("INFOBAE")){ImageView ImagenTIT = (ImageView) findViewById(R.id.droid);ImagenTIT.setImageResource(R.drawable.cabecera11);}
        if (Tit1.toString().equals("20 Minutos")){ImageView ImagenTIT = (ImageView) findViewById(R.id.droid);ImagenTIT.setImageResource(R.drawable.cabecera8);}
        if (Tit1.toString().equals("Clarín")){ImageView ImagenTIT = (ImageView) findViewById(R.id.droid);ImagenTIT.setImageResource(R.drawable.cabecera7);}
        if (Tit1.toString().equals("Libertad Digital")){ImageView ImagenTIT = (ImageView) findViewById(R.id.droid);ImagenTIT.setImageResource(R.drawable.cabecera10);}
        if (Tit1.toString().equals("La Razón")){ImageView ImagenTIT = (ImageView) findViewById(R.id.droid);ImagenTIT.setImageResource(R.drawable.cabecera14);}
        if (Tit1.toString().equals("Cinco Días")){ImageView ImagenTIT = (ImageView) findViewById(R.id.droid);ImagenTIT.setImageResource(R.drawable.cabecera13);}
        if (Tit1.toString().equals("As")){ImageView ImagenTIT = (ImageView) findViewById(R.id.droid);ImagenTIT.setImageResource(R.drawable.cabecera15);}
        if (Tit1.toString().equals("RTVE")){ImageView ImagenTIT = (ImageView) findViewById(R.id.droid);ImagenTIT.setImageResource(R.drawable.cabecera16);}
        if (Tit1.toString().equals("Antena 3")){ImageView ImagenTIT = (ImageView) findViewById(R.id.droid);ImagenTIT.setImageResource(R.drawable.cabecera17);}
        if (Tit1.toString().equals("Telecinco")){ImageView ImagenTIT = (ImageView) findViewById(R.id.droid);ImagenTIT.setImageResource(R.drawable.cabecera18);}
        if (Tit1.toString().equals("Cuatro")){ImageView ImagenTIT = (ImageView) findViewById(R.id.droid);ImagenTIT.setImageResource(R.drawable.cabecera19);}
        if (Tit1.toString().equals("La Sexta")){ImageView ImagenTIT = (ImageView) findViewById(R.id.droid);ImagenTIT.setImageResource(R.drawable.cabecera15);}
        if (Tit1.toString().equals("Univision")){ImageView ImagenTIT = (ImageView) findViewById(R.id.droid);ImagenTIT.setImageResource(R.drawable.cabecera20);}
        if (Tit1.toString().equals("EuroNews")){ImageView ImagenTIT = (ImageView) findViewById(R.id.droid);ImagenTIT.setImageResource(R.drawable.cabecera21);}
        if (Tit1.toString().equals("Resultados Mundo Deportivo")){ImageView ImagenTIT = (ImageView) findViewById(R.id.droid);ImagenTIT.setImageResource(R.drawable.cabecera22);}
        if (Tit1.toString().equals("El Periódico")){ImageView ImagenTIT = (ImageView) findViewById(R.id.droid);ImagenTIT.setImageResource(R.drawable.cabecera24);}
        if (Tit1.toString().equals("Público")){ImageView ImagenTIT = (ImageView) findViewById(R.id.droid);ImagenTIT.setImageResource(R.drawable.cabecera23);}
        if (Tit1.toString().equals("El Correo")){ImageView ImagenTIT = (ImageView) findViewById(R.id.droid);ImagenTIT.setImageResource(R.drawable.cabecera25);}
        if (Tit1.toString().equals("Loterias")){ImageView ImagenTIT = (ImageView) findViewById(R.id.droid);ImagenTIT.setImageResource(R.drawable.cabecera26);}
        if (Tit1.toString().equals("Muy Interesante")){ImageView ImagenTIT = (ImageView) findViewById(R.id.droid);ImagenTIT.setImageResource(R.drawable.cabecera27);}
        if (Tit1.toString().equals("La Nación")){ImageView ImagenTIT = (ImageView) findViewById(R.id.droid);ImagenTIT.setImageResource(R.drawable.cabecera28);}
        if (Tit1.toString().equals("Diario TI")){ImageView ImagenTIT = (ImageView) findViewById(R.id.droid);ImagenTIT.setImageResource(R.drawable.cabecera29);}
        if (Tit1.toString().equals("El Nuevo Herald (Miami)")){ImageView ImagenTIT = (ImageView) findViewById(R.id.droid);ImagenTIT.setImageResource(R.drawable.cabecera30);}
        if (Tit1.toString().equals("ADN")){ImageView ImagenTIT = (ImageView) findViewById(R.id.droid);ImagenTIT.setImageResource(R.drawable.cabecera31);}
        if (Tit1.toString().equals("El Comercio (Perú)")){ImageView ImagenTIT = (ImageView) findViewById(R.id.droid);ImagenTIT.setImageResource(R.drawable.cabecera32);}
        if (Tit1.toString().equals("La Gaceta")){ImageView ImagenTIT = (ImageView) findViewById(R.id.droid);ImagenTIT.setImageResource(R.drawable.cabecera33);}
        if (Tit1.toString().equals("La Razon (Bolivia)")){ImageView ImagenTIT = (ImageView) findViewById(R.id.droid);ImagenTIT.setImageResource(R.drawable.cabecera34);}
        if (Tit1.toString().equals("El Espectador (Colombia)")){ImageView ImagenTIT = (ImageView) findViewById(R.id.droid);ImagenTIT.setImageResource(R.drawable.cabecera35);}
        if (Tit1.toString().equals("Noticias F1")){ImageView ImagenTIT = (ImageView) findViewById(R.id.droid);ImagenTIT.setImageResource(R.drawable.cabecera36);}

        
       
        // WVGA screens get their own image adapters for both galleries. setSelection(2) starts
        // each gallery on its third image.
        Gallery g = (Gallery) findViewById(R.id.gallery);
        if (lChTamañoPantalla=="WVGA") {g.setAdapter(new ImageAdapterWVGA(this));}
        else{g.setAdapter(new ImageAdapter(this));}
        g.setSelection(2);
        g.setOnItemClickListener(new OnItemClickListener() 
        {
					public void onItemClick(
						AdapterView parent, View v, int position, long id) {
							if (lChVibracion.toString().equals("Activar Vibración"))
							{
								vibrator.vibrate(40);
							}
				  		// Position 0 goes back to panel 0. A position p above 0 picks items[p-1],
				  		// so position 3 loads items[2], "ABC", through Visualizaper.
				  		if (position>0) {
						lChsel = items[position-1].toString(); 
						Visualizaper(lChsel);}
						else {
							flipper = (ViewFlipper) findViewById(R.id.details);
							flipper.setDisplayedChild(0);
						}
					}
        });
        
        Gallery g2 = (Gallery) findViewById(R.id.gallery2);
        if (lChTamañoPantalla=="WVGA") {g2.setAdapter(new ImageAdapterWVGA2(this));}
        else {g2.setAdapter(new ImageAdapter2(this));}
        g2.setSelection(2);
        g2.setOnItemClickListener(new OnItemClickListener() 
        {
            public void onItemClick(
                                   AdapterView parent, View v, int position, long id) {
            	if (lChVibracion.toString().equals("Activar Vibración"))
    			{
    				vibrator.vibrate(40);
    			}
                   // The TV gallery uses the same mapping: position 1 gives itemstv[0], "RTVE".
                   // toString on a String returns that same object, so VisualizaTV receives the
                   // very literal held in itemstv.
                   if (position>0) {
                	  lChsel = itemstv[position-1].toString();
                	  VisualizaTV(lChsel);}
                   else {
							flipper = (ViewFlipper) findViewById(R.id.details);
							flipper.setDisplayedChild(0);
						}
            }
        });
        
        
        // This button and the next two only switch panels in R.id.details. None of them loads a
        // feed.
        Button btsearch = (Button) findViewById(R.id.btsearch);
        btsearch.setOnClickListener(new OnClickListener()
        {

			public void onClick(View view) {
				if (lChVibracion.toString().equals("Activar Vibración"))
				{
					vibrator.vibrate(40);
				}
				flipper = (ViewFlipper) findViewById(R.id.details);
				flipper.setDisplayedChild(2);
				
			}
        	
        });
        
        Button btsearch1 = (Button) findViewById(R.id.btsearch1);
        btsearch1.setOnClickListener(new OnClickListener()
        {

			public void onClick(View view) {
				if (lChVibracion.toString().equals("Activar Vibración"))
				{
					vibrator.vibrate(40);
				}
				flipper = (ViewFlipper) findViewById(R.id.details);
				flipper.setDisplayedChild(1);
				
			}
        	
        });
        
        Button btsearch2 = (Button) findViewById(R.id.btsearch2);
        btsearch2.setOnClickListener(new OnClickListener()
        {

			public void onClick(View view) {
				if (lChVibracion.toString().equals("Activar Vibración"))
				{
					vibrator.vibrate(40);
				}
				flipper = (ViewFlipper) findViewById(R.id.details);
				flipper.setDisplayedChild(3);
				
			}
        	
        });
        
        // The exit button ends the activity through the same path as the menu's exit item.
        Button btsearch3 = (Button) findViewById(R.id.btsearch3);
        btsearch3.setOnClickListener(new OnClickListener()
        {

			public void onClick(View view) {
				if (lChVibracion.toString().equals("Activar Vibración"))
				{
					vibrator.vibrate(40);
				}
				f_salir();
				
			}
        	
        });
        
        Button btconfig1 = (Button) findViewById(R.id.config1);
        btconfig1.setOnClickListener(new OnClickListener()
        {

			public void onClick(View view) {
				if (lChVibracion.toString().equals("Activar Vibración"))
				{
					vibrator.vibrate(40);
				}
				// Same behaviour as the menu's settings item: it opens preferenceScreen and shows
				// the restart notice.
				Intent settingsActivity = new Intent(getBaseContext(),
            	     preferenceScreen.class);
				startActivity(settingsActivity);
				VisualizaTexto("Aviso","Debe reiniciar la aplicación para activar los cambios.");
			}
        	
        });
        
        // Builds the same support mail as the menu item, with subject prefix "SATT" instead of
        // "SATR".
        Button btsoporte1 = (Button) findViewById(R.id.soporte1);
        btsoporte1.setOnClickListener(new OnClickListener()
        {

			public void onClick(View view) {
				if (lChVibracion.toString().equals("Activar Vibración"))
				{
					vibrator.vibrate(40);
				}
				Toast.makeText(getBaseContext(), "Preparando e-mail", Toast.LENGTH_LONG).show();	
				Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
				emailIntent.setType("text/plain");
				Calendar c = Calendar.getInstance(); 
				int mYear = c.get(Calendar.YEAR); 
				int mMonth = c.get(Calendar.MONTH);
				int mDay = c.get(Calendar.DAY_OF_MONTH); 
				int mHour = c.get(Calendar.HOUR_OF_DAY); 
				int mMinute = c.get(Calendar.MINUTE);
				String textoEnvio = "Muchas gracias por utilizar Titulares \n\n";
				textoEnvio = textoEnvio + "Indíquenos su consulta o sugerencia y estaremos encantados de estudiarla: \n";
				emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] {"contacto@support.example"});			
				emailIntent.putExtra(Intent.EXTRA_SUBJECT,"SATT" + mDay + mMonth + mYear + mHour + mMinute);
				try 
				{
					emailIntent.putExtra(Intent.EXTRA_TEXT,textoEnvio);
					startActivity(Intent.createChooser(emailIntent, "Envio de Correo"));
				}
				        catch (Exception E)
				        {
				                Toast.makeText(getBaseContext(), "Error aplicación correo:" + E.getMessage(), Toast.LENGTH_LONG).show();
				        }
			}
        	
        });
        
        Button btfavorito1 = (Button) findViewById(R.id.favorito1);
        btfavorito1.setOnClickListener(new OnClickListener()
        {

			public void onClick(View view) {
				if (lChVibracion.toString().equals("Activar Vibración"))
				{
					vibrator.vibrate(40);
				}
				// A favourite is loaded through Visualizaper, which knows only the press source
				// names. A TV channel stored as a favourite updates lChsel but loads nothing.
				if (lFav1.equals("vacio"))	{VisualizaTexto("Aviso","Actualmente no tiene " +
						"configurada la tecla Favorito 1.\n" +
						"Puede realizar esta acción desde el menú de configuración.");}
				else {lChsel=lFav1; Visualizaper(lFav1);}
			}
        	
        });
        
        Button btfavorito2 = (Button) findViewById(R.id.favorito2);
        btfavorito2.setOnClickListener(new OnClickListener()
        {

			public void onClick(View view) {
				if (lChVibracion.toString().equals("Activar Vibración"))
				{
					vibrator.vibrate(40);
				}
				if (lFav2.equals("vacio"))	{VisualizaTexto("Aviso","Actualmente no tiene " +
						"configurada la tecla Favorito 2.\n" +
						"Puede realizar esta acción desde el menú de configuración.");}
				else {lChsel=lFav2; Visualizaper(lFav2);}
			}
        	
        });
        
        Button btfavorito3 = (Button) findViewById(R.id.favorito3);
        btfavorito3.setOnClickListener(new OnClickListener()
        {

			public void onClick(View view) {
				if (lChVibracion.toString().equals("Activar Vibración"))
				{
					vibrator.vibrate(40);
				}
				if (lFav3.equals("vacio"))	{VisualizaTexto("Aviso","Actualmente no tiene " +
						"configurada la tecla Favorito 3.\n" +
						"Puede realizar esta acción desde el menú de configuración.");}
				else {lChsel=lFav3; Visualizaper(lFav3);}
			}
        	
        });
        
      }
    

    /**
     * position is the row index. It equals the entry's index in the five parallel lists, because
     * rellenarFin appends a row and its list entries in the same iteration.
     */
    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        if (lChVibracion.toString().equals("Activar Vibración"))
		{
			vibrator.vibrate(40);
		}
        VisualizarDescripcionLarga(position);
    }
    
    /**
     * Shows a modal notice with a single neutral "Cerrar" button. Its listener is empty, since the
     * dialog closes by itself when the button is pressed.
     */
    public void VisualizaTexto(String pTitulo, String pMensaje)
    {
    	AlertDialog.Builder alert = new AlertDialog.Builder(this);

    	alert.setTitle(pTitulo);
    	alert.setMessage(pMensaje);

    	alert.setNeutralButton("Cerrar", new DialogInterface.OnClickListener() {
    	  public void onClick( DialogInterface dialog, int whichButton ){
    	  }
    	});
    	alert.show();
    }
    
    
    /**
     * Loads a press source by name and swaps the header image. The header changes at once, while
     * the rows arrive later from the background load. The names are distinct, so at most one
     * branch fires, and TV channel names match none of them.
     */
    public void Visualizaper(String pSelec)
    {
    	if (pSelec.equals("El Mundo")){rellenar(lChURLElMundo, lChUTFElMundo); ((ImageView)findViewById(R.id.droid)).setImageResource(R.drawable.cabecera1);}
		if (pSelec.equals("El País")){rellenar(lChURLElPais, lChUTFElPais); ((ImageView)findViewById(R.id.droid)).setImageResource(R.drawable.cabecera5);}
		if (pSelec.equals("ABC")){rellenar(lChURLABC, lChUTFABC); ((ImageView)findViewById(R.id.droid)).setImageResource(R.drawable.cabecera2);}
		if (pSelec.equals("Expansión")){rellenar(lChURLExpansion, lChUTFExpansion); ((ImageView)findViewById(R.id.droid)).setImageResource(R.drawable.cabecera3);}
		if (pSelec.equals("MARCA")){rellenar(lChURLMARCA, lChUTFMARCA); ((ImageView)findViewById(R.id.droid)).setImageResource(R.drawable.cabecera4);}
		if (pSelec.equals("La Vanguardia")){rellenar(lChURLLaVanguardia, lChUTFLaVanguardia); ((ImageView)findViewById(R.id.droid)).setImageResource(R.drawable.cabecera6);}
		if (pSelec.equals("La Tercera")){rellenar(lChURLLaTercera, lChUTFLaTercera); ((ImageView)findViewById(R.id.droid)).setImageResource(R.drawable.cabecera12);}
        if (pSelec.equals("INFOBAE")){rellenar(lChURLINFOBAE, lChUTFINFOBAE); ((ImageView)findViewById(R.id.droid)).setImageResource(R.drawable.cabecera11);}
        if (pSelec.equals("20 Minutos")){rellenar(lChURL20Minutos, lChUTF20Minutos); ((ImageView)findViewById(R.id.droid)).setImageResource(R.drawable.cabecera8);}
        if (pSelec.equals("Clarín")){rellenar(lChURLClarin, lChUTFClarin); ((ImageView)findViewById(R.id.droid)).setImageResource(R.drawable.cabecera7);}
        if (pSelec.equals("Libertad Digital")){rellenar(lChURLLibertadDigital, lChUTFLibertadDigital); ((ImageView)findViewById(R.id.droid)).setImageResource(R.drawable.cabecera10);}
        if (pSelec.equals("La Razón")){rellenar(lChURLLaRazon, lChUTFLaRazon); ((ImageView)findViewById(R.id.droid)).setImageResource(R.drawable.cabecera14);}
        if (pSelec.equals("Cinco Días")){rellenar(lChURLCincoDias, lChUTFCincoDias); ((ImageView)findViewById(R.id.droid)).setImageResource(R.drawable.cabecera13);}
        if (pSelec.equals("As")){rellenar(lChURLAs, lChUTFAs); ((ImageView)findViewById(R.id.droid)).setImageResource(R.drawable.cabecera15);}
		if (pSelec.equals("Resultados Mundo Deportivo")){rellenar(lChURLMundoDeportivo, lChUTFMundoDeportivo); ((ImageView)findViewById(R.id.droid)).setImageResource(R.drawable.cabecera22);}
		if (pSelec.equals("El Periódico")){rellenar(lChURLElPeriodico, lChUTFElPeriodico); ((ImageView)findViewById(R.id.droid)).setImageResource(R.drawable.cabecera24);}
		if (pSelec.equals("Público")){rellenar(lChURLPublico, lChUTFPublico); ((ImageView)findViewById(R.id.droid)).setImageResource(R.drawable.cabecera23);}
		if (pSelec.equals("El Correo")){rellenar(lChURLElCorreo, lChUTFElCorreo); ((ImageView)findViewById(R.id.droid)).setImageResource(R.drawable.cabecera25);}
		if (pSelec.equals("Loterias")){rellenar(lChURLLoterias, lChUTFLoterias); ((ImageView)findViewById(R.id.droid)).setImageResource(R.drawable.cabecera26);}
		if (pSelec.equals("Muy Interesante")){rellenar(lChURLMuyInteresante, lChUTFMuyInteresante); ((ImageView)findViewById(R.id.droid)).setImageResource(R.drawable.cabecera27);}
		if (pSelec.equals("La Nación")){rellenar(lChURLLaNacion, lChUTFLaNacion); ((ImageView)findViewById(R.id.droid)).setImageResource(R.drawable.cabecera28);}
        if (pSelec.equals("Diario TI")){rellenar(lChURLDiarioTI, lChUTFDiarioTI); ((ImageView)findViewById(R.id.droid)).setImageResource(R.drawable.cabecera29);}
        if (pSelec.equals("El Nuevo Herald (Miami)")){rellenar(lChURLElNuevoHerald, lChUTFElNuevoHerald); ((ImageView)findViewById(R.id.droid)).setImageResource(R.drawable.cabecera30);}
        if (pSelec.equals("ADN")){rellenar(lChURLADN, lChUTFADN); ((ImageView)findViewById(R.id.droid)).setImageResource(R.drawable.cabecera31);}
        if (pSelec.equals("El Comercio (Perú)")){rellenar(lChURLElComercioPeru, lChUTFElComercioPeru); ((ImageView)findViewById(R.id.droid)).setImageResource(R.drawable.cabecera32);}
        if (pSelec.equals("La Gaceta")){rellenar(lChURLLaGaceta, lChUTFLaGaceta); ((ImageView)findViewById(R.id.droid)).setImageResource(R.drawable.cabecera33);}
        if (pSelec.equals("La Razon (Bolivia)")){rellenar(lChURLLaRazonb, lChUTFLaRazonb); ((ImageView)findViewById(R.id.droid)).setImageResource(R.drawable.cabecera34);}
        if (pSelec.equals("El Espectador (Colombia)")){rellenar(lChURLElEspectador, lChUTFElEspectador); ((ImageView)findViewById(R.id.droid)).setImageResource(R.drawable.cabecera35);}
        if (pSelec.equals("Noticias F1")){rellenar(lChURLNoticiasF1, lChUTFNoticiasF1); ((ImageView)findViewById(R.id.droid)).setImageResource(R.drawable.cabecera36);}
   }
    
/**
 * Compares with ==, so a match needs the same String objects as the literals tested here. The TV
 * gallery passes entries of itemstv, and equal literals are one interned object in Java. An equal
 * string built at run time would match nothing.
 */
public void VisualizaTV(String pSelec)
{
	if (pSelec=="RTVE"){rellenar(lChURLRTVE, lChUTFRTVE); ((ImageView)findViewById(R.id.droid)).setImageResource(R.drawable.cabecera16);}
    if (pSelec=="Antena 3"){rellenar(lChURLAntena3, lChUTFAntena3); ((ImageView)findViewById(R.id.droid)).setImageResource(R.drawable.cabecera17);}
    if (pSelec=="Telecinco"){rellenar(lChURLTelecinco, lChUTFTelecinco); ((ImageView)findViewById(R.id.droid)).setImageResource(R.drawable.cabecera18);}
    if (pSelec=="Cuatro"){rellenar(lChURLCuatro, lChUTFCuatro); ((ImageView)findViewById(R.id.droid)).setImageResource(R.drawable.cabecera19);}
    if (pSelec=="La Sexta"){rellenar(lChURLLaSexta, lChUTFLaSexta); ((ImageView)findViewById(R.id.droid)).setImageResource(R.drawable.cabecera15);}
    if (pSelec=="Univision"){rellenar(lChURLUnivision, lChUTFUnivision); ((ImageView)findViewById(R.id.droid)).setImageResource(R.drawable.cabecera20);}
    if (pSelec=="EuroNews"){rellenar(lChURLEuroNews, lChUTFEuroNews); ((ImageView)findViewById(R.id.droid)).setImageResource(R.drawable.cabecera21);}
}
    
    /**
     * Passes the chosen row's five values, plus the source name, screen class and vibration
     * option, to the info activity as CharSequence extras. pFila must be a valid index in all five
     * lists.
     */
    public void VisualizarDescripcionLarga(int pFila){
        	Intent myIntent = new Intent(this, info.class);
        	Bundle bun = new Bundle();
        	bun.putCharSequence("titulo", ArrayTitulos.get(pFila));
        	bun.putCharSequence("descripcion", ArrayDescripcion.get(pFila));
        	bun.putCharSequence("fecha", ArrayFecha.get(pFila));
        	bun.putCharSequence("link", ArrayLink.get(pFila));
        	bun.putCharSequence("imagen", ArrayImagen.get(pFila));
        	bun.putCharSequence("periodico", lChsel);
        	bun.putCharSequence("pantalla", lChTamañoPantalla);
        	bun.putCharSequence("vibracion", lChVibracion);
        	myIntent.putExtras(bun);
           startActivity(myIntent);
        }
    
    /**
     * Records the requested URL and charset in fields and then starts the load with them. Every
     * feed load in this class goes through here.
     */
    public void rellenar(String URLCambio, String pChEncoding){
    	lGlobalURLCambio = URLCambio;
    	lGlobalEncoding = pChEncoding;
    	rellenarFin(lGlobalURLCambio, lGlobalEncoding);
     }
    
    /**
     * The parameters are final because the anonymous thread reads them. Nothing cancels an earlier
     * load, so two quick selections start two threads, and the one that reaches the main thread
     * last sets the list.
     */
    public void rellenarFin(final String URLCambio, final String pChEncoding){
    	// The download and the parse run on their own thread, so a slow feed doesn't freeze the
    	// screen; the rows are built back on the main thread.
    	new Thread() {
    		public void run() {
    	try {
    		
			URL url = new URL(URLCambio);

			/* Get a SAXParser from the SAXPArserFactory. */
			SAXParserFactory spf = SAXParserFactory.newInstance();
			// XMLHandler compares localName, which only a namespace-aware parser fills in.
			spf.setNamespaceAware(true);
			SAXParser sp = spf.newSAXParser();

			/* Get the XMLReader of the SAXParser we created. */
			XMLReader xr = sp.getXMLReader();
			/* No resolver entidades externas del feed */
			try {
				// If the reader throws on either feature, the catch below swallows it and parsing
				// goes on with the reader's own settings.
				xr.setFeature("http://xml.org/sax/features/external-general-entities", false);
				xr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (Exception e) {
				// El lector no admite desactivar las entidades externas
			}
			/* Create a new ContentHandler and apply it to the XML-Reader*/
			XMLHandler myXMLHandler = new XMLHandler();
			xr.setContentHandler(myXMLHandler);
			
			
			/* Parse the xml-data from our URL. */
			InputSource src = new InputSource(url.openStream());
			// Each source's charset is handed to the parser with the byte stream. This is why
			// every URL field has a matching charset field.
			src.setEncoding(pChEncoding);
			try {
				// The finally block closes the network stream whether parsing succeeds or throws.
				// Any parse exception still reaches the outer catch.
				xr.parse(src);
			} finally {
				src.getByteStream().close();
			}
			
			/* Parsing has finished. */

			/* Our XMLHandler now provides the parsed data to us. */
			final ParsedXMLDataSet parsedExampleDataSet =
			myXMLHandler.getParsedData();
			// The lists and the adapter feed the ListView, so they are rebuilt on the main thread.
			// The parsed data set is final so that this runnable can read it.
			runOnUiThread(new Runnable() {
				public void run() {
			try {
 			
			// Each load starts with fresh lists, so entries from an earlier feed never mix with
			// this one.
			ArrayTitulos = new ArrayList<String>();
			ArrayLink = new ArrayList<String>();
			ArrayDescripcion = new ArrayList<String>();        
			ArrayFecha = new ArrayList<String>();
			ArrayImagen = new ArrayList<String>();
			
               
			// Row objects for the adapter, built alongside the five lists.
			List<IconoYTexto> lista = new ArrayList<IconoYTexto>();
			
            int y;
            y = parsedExampleDataSet.toContador();
            // Entries are read from index 1 up to toContador(), so index 0 of the parsed data
            // set never becomes a row. With a count of 11, eleven rows are built.
            for (int i=1;i<=y;i++)
            {
            lChCadenaIni = parsedExampleDataSet.SacarTitulo(i);
            
            // Per-entry buffers start empty because the loops below append to them one character
            // at a time.
            lChCadenaFin = "";
            
			lChCadenaImagen = "";
			lChCadenaDescrip = "";
			lChCadenaFecha = "";
			lBolDentro = false;
			lBolDentro2 = false;
            
            // Only the entity names are replaced, so their semicolons remain: "&quot;Hola&quot;"
            // becomes " ;Hola ;". The result is both the stored title and the row text.
            lChCadenaIni = lChCadenaIni.replace("&quot" , " ");
            lChCadenaIni = lChCadenaIni.replace("&nbsp" , " ");
            lChCadenaFin = lChCadenaIni;
 			ArrayTitulos.add(lChCadenaFin);
 			
 			// The description is cleaned into lChCadenaDescrip, and a copy of the raw text is kept
 			// in lChCadenaTemp for the image scan below.
 			lChCadenaIni = parsedExampleDataSet.SacarDescripcion(i);
 			
			//Retiramos html de la descripción
            lChCadenaTemp = lChCadenaIni;
			lBolDentro=false;
			lBolDentro2=false;
            // A null description becomes a single space, and lChCadenaDescrip stays empty for this
            // row.
            if (lChCadenaIni == null) lChCadenaIni=" ";
            else{
	            for (int x=0;x<lChCadenaIni.length();x++)
				{
					// Text between '<' and '>' is dropped, and the '>' itself is never appended,
					// so "<p>Hola</p>" gives "Hola". The '&' test comes before the append, so the
					// '&' itself is never copied either.
					if (lChCadenaIni.charAt(x)=='<') lBolDentro=true;
					if (lChCadenaIni.charAt(x)=='>') lBolDentro=false;
					if (lChCadenaIni.charAt(x)=='&') lBolDentro2=true;
					if (!lBolDentro && !lBolDentro2 && lChCadenaIni.charAt(x)!='>') lChCadenaDescrip=lChCadenaDescrip + lChCadenaIni.charAt(x);
					// On '&' the entity is dropped up to and including its ';'. For example,
					// "a&quot;b" and "a&amp;b" give "ab". With no ';' after it, the '&' and the five
					// characters after it are dropped.
					if (lBolDentro2) {lBolDentro2=false; int fin=lChCadenaIni.indexOf(';', x); x = (fin<0) ? x+5 : fin;}
				}
            }
            //Extraemos la URL de la imagen (atributo src=) de la descripción
            lChCadenaIni = lChCadenaTemp;
			// The raw description is scanned again for its first src= attribute. A null
			// description skips the scan and leaves the image URL empty.
			lBolDentro=false;
			lBolDentro2=false;
            if (lChCadenaIni != null){
	            for (int x=0;x<lChCadenaIni.length();x++)
				{
					// This matches the four characters src= and moves x forward 5 to skip them and
					// the opening quote, so the next steps read the first URL character. The bound
					// x+5 < length keeps that jump inside the string.
					if (x+5<lChCadenaIni.length() && lChCadenaIni.charAt(x)=='s' && lChCadenaIni.charAt(x+1)=='r' && lChCadenaIni.charAt(x+2)=='c' && lChCadenaIni.charAt(x+3)=='=')
					{
						lBolDentro=true;
						x=x+5;
					}
					if (lChCadenaIni.charAt(x)=='"') lBolDentro2=false;
					// The next double quote ends the URL: for <img src="a.jpg"> the result is
					// "a.jpg". Because of the break, only the first src= in the description is
					// used.
					if (lBolDentro && lChCadenaIni.charAt(x)=='"') break;
					if (lBolDentro && !lBolDentro2) lChCadenaImagen=lChCadenaImagen + lChCadenaIni.charAt(x);
				}
            }
            else lChCadenaIni=" ";
            
            // No icon is loaded, so every row gets a null drawable.
            Drawable rIcono = null;
            
            // The date goes through the same tag and entity stripping as the description. A null
            // date becomes " ", and the stored date stays empty.
            lChCadenaIni = parsedExampleDataSet.getFecha(i);
			
            
			//Retiramos html de la fecha
            lBolDentro=false;
			lBolDentro2=false;
            if (lChCadenaIni == null) lChCadenaIni=" ";
            else
            {
            for (int x=0;x<lChCadenaIni.length();x++)
            {
				if (lChCadenaIni.charAt(x)=='<') lBolDentro=true;
				if (lChCadenaIni.charAt(x)=='>') lBolDentro=false;
				if (lChCadenaIni.charAt(x)=='&') lBolDentro2=true;
				if (!lBolDentro && !lBolDentro2 && lChCadenaIni.charAt(x)!='>') lChCadenaFecha=lChCadenaFecha+lChCadenaIni.charAt(x);
				if (lBolDentro2) {lBolDentro2=false; int fin=lChCadenaIni.indexOf(';', x); x = (fin<0) ? x+5 : fin;}
            }
            }
            // Each row pairs the cleaned title with the cleaned date. The other four lists get
            // this entry's values in the same iteration, which keeps their indexes aligned with
            // row positions.
            lista.add(new IconoYTexto(rIcono, lChCadenaFin, lChCadenaFecha));
                                                             
            ArrayImagen.add(lChCadenaImagen);
            ArrayDescripcion.add(lChCadenaDescrip);
            ArrayFecha.add(lChCadenaFecha);
            // The link is stored exactly as parsed, with no cleanup.
            ArrayLink.add(parsedExampleDataSet.SacarLink(i));
            
            }
                        
            
            AdaptadorListaIconos ad
            = new AdaptadorListaIconos(pruebaListView.this, 
            lista);
            // This replaces any earlier adapter, so the list now shows only this feed.
            setListAdapter(ad);
            
			} catch (Exception e) {
				// A runtime error while building rows gives the same toast as the failures below.
				Toast.makeText(getBaseContext(), "SERVIDOR NO DISPONIBLE TEMPORALMENTE", Toast.LENGTH_SHORT).show();
			}
				}
			});
			
		} catch (Exception e) {
			// Any failure lands here, whether a malformed URL, a network error or a parse error.
			// The user gets one short toast and the list adapter is left unchanged.
			runOnUiThread(new Runnable() {
				public void run() {
			Toast.makeText(getBaseContext(), "SERVIDOR NO DISPONIBLE TEMPORALMENTE", Toast.LENGTH_SHORT).show();
				}
			});
		}
    		}
    	}.start();
	}
            
    /**
     * lChselconfigtitini is the fallback source name that onCreate uses when no preference is
     * stored.
     */
    public String lChselconfigtit = "El Mundo";
	public String lChselconfigurl = "http://rss.elmundo.es/rss/descarga.htm?data2=4&m=1";
    public String lChselconfigutf = "UTF-8";
    public String lChselconfigtitini = "El Mundo";
	public String lChselconfigurlini = "http://rss.elmundo.es/rss/descarga.htm?data2=4&m=1";
    public String lChselconfigutfini = "UTF-8";
    
    /**
     * Each source has a URL field and a charset field. The branches in onCreate, Visualizaper and
     * VisualizaTV pass the pair to rellenar.
     */
    public String lChURLElMundo = "http://rss.elmundo.es/rss/descarga.htm?data2=4&m=1";
    public String lChUTFElMundo = "UTF-8";
    
    public String lChURLElPais = "http://www.elpais.com/rss/feed.html?feedId=17046";
    public String lChUTFElPais = "iso-8859-1";
    
    public String lChURLABC = "http://www.abc.es/rss/feeds/abcPortada.xml";
    public String lChUTFABC = "UTF-8";
    
    public String lChURLExpansion = "http://rss.expansion.com/rss/descarga.htm?data2=178";
    public String lChUTFExpansion = "UTF-8";
    
    public String lChURLMARCA = "http://rss.marca.com/rss/descarga.htm?data2=425";
    public String lChUTFMARCA = "UTF-8";
    
    public String lChURLLaVanguardia = "http://feeds.feedburner.com/lavanguardia/home";
    public String lChUTFLaVanguardia = "iso-8859-1";
    
    public String lChURLLaTercera = "http://www.latercera.com/app/rss?sc=TEFURVJDRVJB&ul=1";
    public String lChUTFLaTercera = "iso-8859-1";
    
    public String lChURLINFOBAE = "http://america.infobae.com/rss/hoy.xml";
    public String lChUTFINFOBAE = "UTF-8";
    
    public String lChURL20Minutos = "http://www.20minutos.es/rss/";
    public String lChUTF20Minutos = "UTF-8";
    
    public String lChURLClarin = "http://www.clarin.com/diario/hoy/um/sumariorss.xml";
    public String lChUTFClarin = "UTF-8";
    
    public String lChURLLibertadDigital = "http://feeds2.feedburner.com/libertaddigital/portada";
    public String lChUTFLibertadDigital = "UTF-8";
    
    public String lChURLLaRazon = "http://www.larazon.es/rss";
    public String lChUTFLaRazon = "UTF-8";
    
    public String lChURLCincoDias = "http://www.cincodias.com/rss/feed.html?feedId=17029";
    public String lChUTFCincoDias = "iso-8859-1";
    
    public String lChURLAs = "http://www.as.com/rss.html";
    public String lChUTFAs = "iso-8859-1";
    
    public String lChURLElPeriodico = "http://www.elperiodico.com/rss.asp?id=1022";
    public String lChUTFElPeriodico = "iso-8859-1";
    
    public String lChURLPublico = "http://www.publico.es/rss/";
    public String lChUTFPublico = "UTF-8";
    
    public String lChURLElCorreo = "http://www.elcorreo.com/vizcaya/rss/feeds/ultima.xml";
    public String lChUTFElCorreo = "iso-8859-1";
    
    public String lChURLLoterias = "http://www.meh.es/_layouts/RssLae.aspx?hiloId=2";
    public String lChUTFLoterias = "UTF-8";
    
    public String lChURLMuyInteresante = "http://feeds2.feedburner.com/Muyinteresantees";
    public String lChUTFMuyInteresante = "UTF-8";
    
    public String lChURLLaNacion = "http://www.lanacion.com.ar/herramientas/rss/index.asp?origen=2";
    public String lChUTFLaNacion = "iso-8859-1";
    
    public String lChURLDiarioTI = "http://diarioti.com/inc/titulares_rss.xml";
    public String lChUTFDiarioTI = "iso-8859-1";
    
    public String lChURLElNuevoHerald =  "http://www.elnuevoherald.com/ultimas-noticias/index.xml";
    public String lChUTFElNuevoHerald = "ISO-8859-1";
    
    public String lChURLADN = "http://www.adn.es/rss/";
    public String lChUTFADN = "ISO-8859-1";
        
    public String lChURLElComercioPeru =  "http://elcomercio.pe/feed/portada/peru.xml";
    public String lChUTFElComercioPeru = "UTF-8";
    
    public String lChURLLaGaceta = "http://www.intereconomia.com/feeds/general/";
    public String lChUTFLaGaceta = "UTF-8";
    
    public String lChURLLaRazonb = "http://www.la-razon.com/rss_nacional.php";
    public String lChUTFLaRazonb = "ISO-8859-1";
    
    public String lChURLElEspectador = "http://www.elespectador.com/rss.xml";
    public String lChUTFElEspectador = "UTF-8";
    
    public String lChURLNoticiasF1 = "http://www.thef1.com/noticias/todasnoticias/RSS";
    public String lChUTFNoticiasF1 = "UTF-8";
    
    public String lChURLRTVE = "http://www.rtve.es/rss/temas_noticias.xml";
    public String lChUTFRTVE = "UTF-8";
    
    public String lChURLAntena3 = "http://www.antena3noticias.com/PortalA3N/rss";
    public String lChUTFAntena3 = "iso-8859-1";
    
    public String lChURLTelecinco = "http://www.telecinco.es/informativos/rss.xml";
    public String lChUTFTelecinco = "UTF-8";
    
    public String lChURLCuatro = "http://www.cuatro.com/rss/feed.html?feedId=17021";
    public String lChUTFCuatro = "iso-8859-1";
    
    public String lChURLLaSexta = "http://www.lasextanoticias.com/rss";
    public String lChUTFLaSexta = "iso-8859-1";
    
    public String lChURLUnivision = "http://rss.univision.com/lo-ultimo-de-univision";
    public String lChUTFUnivision = "iso-8859-1";
    
    public String lChURLEuroNews = "http://feeds.feedburner.com/euronews/es/world";
    public String lChUTFEuroNews = "UTF-8";

    public String lChURLMundoDeportivo = "http://www.elmundodeportivo.es/web/rss/titulares.rss";
    public String lChUTFMundoDeportivo = "iso-8859-1";


    /**
     * Press source names indexed by gallery position minus one: position p loads items[p-1]. A
     * name loads something only if Visualizaper tests for it.
     */
    final CharSequence[] items = {"El Mundo", "El País", "ABC", "Expansión", "La Vanguardia", 
    		"MARCA", "As", "Resultados Mundo Deportivo", 
    		"Clarín", "Libertad Digital", "INFOBAE", "La Tercera", "Cinco Días", "El Periódico", "Público", "El Correo",
    		"Loterias", "Muy Interesante", "Diario TI", "El Nuevo Herald (Miami)",
    		"ADN", "El Comercio (Perú)", "La Gaceta", "La Razon (Bolivia)", 
    		"El Espectador (Colombia)", "Noticias F1"};
    /**
     * TV channel names for the second gallery, under the same position-minus-one rule. VisualizaTV
     * matches them by identity, so they must stay string literals.
     */
    final CharSequence[] itemstv = {"RTVE", "Antena 3", "Telecinco", "Cuatro", "Univision", "EuroNews"};
    
}
