/*
 * Shows the postcard themes as a grid of images with names, keeps the main music playing, and
 * opens the preview for the tapped theme. The tapped position is stored in Static.roomPosition,
 * which PreviewPostal reads as the theme key, so the grid order must match the keys of the theme
 * map.
 */
package com.quavatec;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavatec.sound.Sound;
import com.quavatec.utils.Utils;

public class StartActivity extends Activity {

	public static Integer[] IMAGES;
	private LayoutInflater inflater;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.start);

		inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

		// IMAGES is static and rebuilt from the theme map on each onCreate; the adapter reads it
		// for both count and icons.
		IMAGES = Utils.getGridImages(PostalConstructor.getInstance().getMapPostal());
		GridView grid = (GridView) findViewById(R.id.grid);
		grid.setAdapter(new AppsAdapter());

		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, final int position, final long id) {
				Sound.mp_main.setWhere(Sound.NEXT);
				// The grid position becomes the theme key that PreviewPostal looks up in onCreate
				// and uses to pick its music.
				Static.roomPosition = position;
				Intent previewIntent = new Intent(StartActivity.this, PreviewPostal.class);
				StartActivity.this.startActivity(previewIntent);
				overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
			}
		});
	}

	public class AppsAdapter extends BaseAdapter {
		public final int getCount() {
			// Caps the grid at 32 cells, or fewer when IMAGES is shorter.
			return Math.min(32, IMAGES.length);
		}

		public final Object getItem(int index) {
			return IMAGES[index];
		}

		public final long getItemId(int index) {
			return index;
		}

		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// Reuses a recycled cell and its cached holder when the grid supplies one, inflating
			// and tagging a new cell only when convertView is null.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.grid_item, null);
				holder = new ViewHolder();

				holder.text = (TextView) convertView.findViewById(R.id.text_item_grid);
				holder.icon = (ImageView) convertView.findViewById(R.id.image_item_grid);


				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// The name comes from the theme map by position while the icon comes from IMAGES, so
			// both must share the same order.
			holder.text.setText(PostalConstructor.getInstance().getMapPostal().get(position).getName());

			holder.icon.setImageResource(IMAGES[position]);
			holder.icon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
			return convertView;
		}
	}

	static class ViewHolder {
		TextView text;
		ImageView icon;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Starts the main track when it is not playing, for example after the preview paused it in
		// its onResume.
		if (!Sound.mp_main.getMp().isPlaying()) {
			Sound.play(Sound.MAIN);
			Sound.mp_main.setState(false);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
}
