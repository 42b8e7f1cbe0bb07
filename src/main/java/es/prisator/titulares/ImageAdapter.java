/*
 * Supplies a gallery with one ImageView per drawable in mImageIds, each shown as a 150 by 150
 * pixel cell. The adapter position is the index into that array, so position 0 shows favoritos and
 * the count is the array length of 27. getItem and getItemId both return the position itself
 * rather than the resource, so a caller maps a selection back through the same array order.
 */
package es.prisator.titulares;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

public class ImageAdapter extends BaseAdapter {
        /**
         * Stays 0 unless a caller sets it, and is passed to setBackgroundResource for every cell.
         */
        int mGalleryItemBackground;
        private Context mContext;

        /**
         * Order matters: a position picked in the gallery identifies the entry at that index.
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

        public ImageAdapter(Context c) {
                mContext = c;
        }

        public int getCount() {
                return mImageIds.length;
        }

        /**
         * Returns the position, not the drawable id, so callers must index mImageIds themselves.
         */
        public Object getItem(int position) {
                return position;
        }

        public long getItemId(int position) {
                return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
                ImageView imageView = new ImageView(mContext);

                // Throws ArrayIndexOutOfBoundsException for a position outside 0..26.
                imageView.setImageResource(mImageIds[position]);
                imageView.setLayoutParams(new Gallery.LayoutParams(150, 150));
                imageView.setPadding(0, 0, 0, 0);
                // CENTER_INSIDE shrinks a larger image to fit inside the cell, keeps its aspect
                // ratio and never enlarges it.
                imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                imageView.setBackgroundResource(mGalleryItemBackground);

                return imageView;
        }
}
