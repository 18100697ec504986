package com.tormeria.paintplus;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.File;
import java.util.Arrays;

/**
 * My Gallery: the drawings that saving wrote to the "Paint Plus" folder, one grid cell each.
 */
public class GridViewMyImages extends Activity {

	private File[] mImages;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.grid_myimages);

		// The folder DrawingActivity saves into; a folder that is not there yet holds nothing.
		mImages = new File(Environment.getExternalStorageDirectory() + "/Paint Plus").listFiles();
		if (mImages == null) {
			mImages = new File[0];
		}
		Arrays.sort(mImages);

		GridView grid = (GridView) findViewById(R.id.PhoneImageGrid);
		grid.setEmptyView(findViewById(R.id.tv_empty_grid_myimages));
		grid.setAdapter(new ImageAdapter());

		Button btn_close = (Button) findViewById(R.id.btn_close_gridMyImages);
		btn_close.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	public class ImageAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return mImages.length;
		}

		@Override
		public Object getItem(int position) {
			return mImages[position];
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ImageView iv;
			if (convertView == null) {
				iv = new ImageView(GridViewMyImages.this);
				iv.setLayoutParams(new AbsListView.LayoutParams(100, 100));
				iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
			} else {
				iv = (ImageView) convertView;
			}
			// A drawing is display-sized; a quarter of it each way is plenty for a cell.
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inSampleSize = 4;
			iv.setImageBitmap(BitmapFactory.decodeFile(mImages[position].getPath(), options));
			return iv;
		}
	}
}
