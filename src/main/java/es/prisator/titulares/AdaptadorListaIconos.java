package es.prisator.titulares;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * Builds each row anew on every getView call and never reuses convertView, so rows carry no state
 * between calls.
 */
public class AdaptadorListaIconos extends BaseAdapter{
	/**
	 * Background toggle shared by all rows. getView sets it from the row's position, so even rows
	 * are blue and odd rows white whatever order they are built in. Public so a caller can reset
	 * it to 0.
	 */
	public int azulOblanco = 0;
	private Context mContext;
    private List<IconoYTexto> elementos;

    public AdaptadorListaIconos(Context c, List<IconoYTexto> l) {
    	mContext = c;
        elementos=l;
    }

    public int getCount() {
        return elementos.size();
    }

    /**
     * Returns the IconoYTexto at that position; an out-of-range position throws from the List.
     */
    public Object getItem(int position) {
        return elementos.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    // Crea una fila nueva para cada elemento del adaptador
    public View getView(int position, View convertView, ViewGroup parent) {
        //coger los datos de la lista de elementos para el elemento pedido
        IconoYTexto ti=elementos.get(position);
        azulOblanco = position % 2;
        //generar fila
        return(generarFila(ti.icono, ti.texto, ti.fecha));
    }

    /**
     * Row layout: an outer layout with a light blue background holding one vertical column with
     * the date above the headline.
     */
    public View generarFila(final Drawable elIcono, final String elTexto, final String laFecha) {
    	LinearLayout vista=new LinearLayout(mContext);
    	int colorFondoAzulito= Color.parseColor("#e7eff7");
    	int colorLetraAzulito= Color.parseColor("#3c74a9");
    	vista.setBackgroundColor(colorFondoAzulito);
		LinearLayout datos=new LinearLayout(mContext);
		TextView vFecha;
		datos.setOrientation(LinearLayout.VERTICAL);
		
		
		//tamaño mínimo de la celda
		datos.setMinimumHeight(75);
		// Minimum 75 by 75 pixels, so rows with short text keep the same size.
		datos.setMinimumWidth(75);
		//padding de la celda
		datos.setPadding(10,1,1,0);
		
            // fecha de la noticia
			vFecha=new TextView(mContext);
			vFecha.setText(laFecha);
			datos.addView(vFecha, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
			
			// texto de la noticia
			TextView txt=new TextView(mContext);
            txt.setText(elTexto);
            txt.setTextColor(colorLetraAzulito);
            //Tamaño del texto de la celda
            txt.setTextSize(18);
            // alterna el fondo azul y blanco entre filas
            if (azulOblanco == 0) {
            	datos.setBackgroundColor(colorFondoAzulito);
            	azulOblanco = 1;
            } else {
            	datos.setBackgroundColor(Color.WHITE);
            	azulOblanco = 0;
            }
            
            datos.addView(txt, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            
            
        vista.addView(datos, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        return(vista);
    }
}
