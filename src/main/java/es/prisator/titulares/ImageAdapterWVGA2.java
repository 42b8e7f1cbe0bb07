/*
 * Shares ImageAdapter2's array object itself, not a copy, over ImageAdapterWVGA's larger cells.
 */
package es.prisator.titulares;

import android.content.Context;

/**
 * Larger-cell variant of ImageAdapter2, with the same list and order.
 */
public class ImageAdapterWVGA2 extends ImageAdapterWVGA {

	public ImageAdapterWVGA2(Context c) {
		super(c);
		mImageIds = ImageAdapter2.mImageIdsTV;
	}
}
