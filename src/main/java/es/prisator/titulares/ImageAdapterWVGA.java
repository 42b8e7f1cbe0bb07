/*
 * Holds the same gallery adapter as ImageAdapter, with the same 27 drawables in the same order,
 * but builds larger cells. Each cell is 200 by 200 pixels with 50 pixels of right padding.
 * Positions therefore map to the same images in both adapters.
 */
package es.prisator.titulares;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

public class ImageAdapterWVGA extends BaseAdapter {
	int mGalleryItemBackground;
	private Context mContext;

	/**
	 * Must stay in step with ImageAdapter.mImageIds so that a position selects the same image
	 * whichever adapter is used.
	 */
	Integer[] mImageIds = {
			R.drawable.favoritos,
			R.drawable.cab1,
			R.drawable.cab5,
			R.drawable.cab2,
			R.drawable.cab3,
			R.drawable.cab6,
			R.drawable.cab4,
			R.drawable.cab15,
			R.drawable.cab22,
			R.drawable.cab7,
			R.drawable.cab10,
			R.drawable.cab11,
			R.drawable.cab12,
			R.drawable.cab13,
			R.drawable.cab24,
			R.drawable.cab23,
			R.drawable.cab25,
			R.drawable.cab26,
			R.drawable.cab27,
			R.drawable.cab29,
			R.drawable.cab30,
			R.drawable.cab31,
			R.drawable.cab32,
			R.drawable.cab33,
			R.drawable.cab34,
			R.drawable.cab35,
			R.drawable.cab36
			};

            public ImageAdapterWVGA(Context c) {
                    mContext = c;
            }

            public int getCount() {
                    return mImageIds.length;
            }

            public Object getItem(int position) {
                    return position;
            }

            public long getItemId(int position) {
                    return position;
            }

            public View getView(int position, View convertView, ViewGroup parent) {
                    ImageView imageView = new ImageView(mContext);

                    imageView.setImageResource(mImageIds[position]);
                    // With the 50 pixel right padding, the image fits into 150 by 200 pixels, and
                    // the rest of the width is spacing before the next cell.
                    imageView.setLayoutParams(new Gallery.LayoutParams(200, 200));
                    imageView.setPadding(0, 0, 50, 0);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    imageView.setBackgroundResource(mGalleryItemBackground);

                    return imageView;
            }
    }
