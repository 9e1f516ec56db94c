package com.quavatec;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import java.util.LinkedList;
import java.util.List;

/**
 * Global state shared across activities, alive as long as the process.
 */
public class Static {

	 public static int roomPosition = 0;

	 public static String text;

	 public static ViewFlipper viewFlipperbg;

	 public static int[] imageIds;

	 /**
	  * Holds the views of the current preview; PreviewPostal adds to it and clears it on back and on destroy.
	  */
	 public static List<ImageView> images = new LinkedList<ImageView>();

	 /**
	  * Each flipper image fills its parent in both directions.
	  */
	 public static LinearLayout.LayoutParams  params =new LinearLayout.LayoutParams(
	            LinearLayout.LayoutParams.FILL_PARENT,
	            LinearLayout.LayoutParams.FILL_PARENT);
}
