package com.g6677.android.cpdu.util;

import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;

import com.g6677.android.cpdu.R;
import com.g6677.android.cpdu.XmasPrincessActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.types.CGSize;

/**
 * Screen scaling for the 480x320 design, the ad bar, and saving pictures to external storage.
 */
public class GameUtil {

	/**
	 * Folder on external storage where pictures are saved; it ends in a separator so that a file
	 * name can be appended.
	 */
	public final static String ALBUM_PATH = Environment.getExternalStoragePublicDirectory(
			Environment.DIRECTORY_PICTURES).getPath() + File.separator;

	/**
	 * The largest scale at which the design size still fits inside the window.
	 */
	public static float calculateFitScaleTimes(CGSize size) {
		// Example: an 800x480 window and the 480x320 design give min(1.667, 1.5) = 1.5 for fit and
		// 1.667 for fill.
		CGSize winSize = CCDirector.sharedDirector().winSize();
		return Math.min(winSize.width / size.width, winSize.height / size.height);
	}

	/**
	 * The smallest scale at which the design size fills the whole window.
	 */
	public static float calculateFillScaleTimes(CGSize size) {
		CGSize winSize = CCDirector.sharedDirector().winSize();
		return Math.max(winSize.width / size.width, winSize.height / size.height);
	}

	/**
	 * Scales a window-sized layer to fit the design size and puts the design's lower-left corner
	 * on the window's. The layer scales about its centre.
	 */
	public static void scaleLayerToLeftbottom(CCLayer layer, CGSize size) {
		float scale = calculateFitScaleTimes(size);
		CGSize winSize = CCDirector.sharedDirector().winSize();
		layer.setScale(scale);
		// Scaling about the centre moves the lower-left corner to winWidth / 2 * (1 - scale); this
		// offset brings it back to 0. With 800 wide and scale 1.5 it is 200.
		layer.setPosition(winSize.width / 2 * (scale - 1), winSize.height / 2 * (scale - 1));
	}

	/**
	 * Scales a window-sized layer to fit the design size and puts the design's upper-right corner
	 * on the window's.
	 */
	public static void scaleLayerToRightTop(CCLayer layer, CGSize size) {
		float scale = calculateFitScaleTimes(size);
		CGSize winSize = CCDirector.sharedDirector().winSize();
		layer.setScale(scale);
		// Solves position + winWidth / 2 + (size.width - winWidth / 2) * scale = winWidth. With
		// 800 wide, 480 design and scale 1.5, x = 400 - 80 * 1.5 = 280.
		layer.setPosition(winSize.width / 2 - (size.width - winSize.width / 2) * scale,
				winSize.height / 2 - (size.height - winSize.height / 2) * scale);
	}

	public static void setAdsViewHidden(XmasPrincessActivity activity, boolean hidden) {
		activity.findViewById(R.id.adParentLayout).setVisibility(hidden ? View.GONE : View.VISIBLE);
	}

	public static boolean isSdCardExists() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	/**
	 * Writes the bitmap as a JPEG named fileName under ALBUM_PATH, making the folder if needed.
	 */
	public static void saveFile(Bitmap bitmap, String fileName) throws IOException {
		File dir = new File(ALBUM_PATH);
		if (!dir.exists()) {
			// The result is ignored; if the folder cannot be made, or ALBUM_PATH is a plain file,
			// the stream below throws FileNotFoundException.
			dir.mkdirs();
		}
		FileOutputStream out = new FileOutputStream(ALBUM_PATH + fileName);
		try {
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
			out.flush();
		} finally {
			// In finally, so the file is closed even when compress or flush throws.
			out.close();
		}
	}
}
