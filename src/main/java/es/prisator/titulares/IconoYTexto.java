/*
 * Holds one list row's data, an icon, a text and a date, as public fields.
 */
package es.prisator.titulares;

import android.graphics.drawable.Drawable;

public class IconoYTexto {
	public  Drawable icono;
	public  String texto;
	public  String fecha;
	
	public IconoYTexto (Drawable i, String t, String f) {
		this.icono=i;
		this.texto=t;
		this.fecha=f;
	}
}
