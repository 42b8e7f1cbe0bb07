/*
 * Builds the TV gallery's adapter by keeping ImageAdapter's cell behaviour and swapping only its
 * picture list.
 */
package es.prisator.titulares;

import android.content.Context;

/**
 * Television gallery adapter: the cells of ImageAdapter with the channel headers instead.
 */
public class ImageAdapter2 extends ImageAdapter {
	/**
	 * Position 0 is favoritos and the rest follow itemstv in pruebaListView: RTVE, Antena 3,
	 * Telecinco, Cuatro, Univision and EuroNews.
	 */
	static final Integer[] mImageIdsTV = {
			R.drawable.favoritos,
			R.drawable.cab16,
			R.drawable.cab17,
			R.drawable.cab18,
			R.drawable.cab19,
			R.drawable.cab20,
			R.drawable.cab21
			};

	public ImageAdapter2(Context c) {
		super(c);
		// Assigned after super(c), so this list is the one left in place; PantallasTest expects
		// seven cells, with cell 1 drawn from cab16.
		mImageIds = mImageIdsTV;
	}
}
