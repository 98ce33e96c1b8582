/*
 * Runs the camera in two steps through static state. onHandPhoto stores the target path and starts
 * the capture intent on mainActivity, which must be set first. The activity must pass its results
 * to onActivityResult, which writes the "data" thumbnail bitmap as a quality-90 JPEG to that path
 * and then reports the path.
 */
package com.galnonix.union;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Takes a photo with the camera and saves it as a JPEG where Unity asked, then sends Unity the
 * path as BackPhotoPath.
 */
public class PhotoHelper {
	static final int REQUEST_TAKE_PHOTO = 0x5001;
	public static Activity mainActivity;
	private static String photoPath;

	public static void onHandPhoto(String path) {
		photoPath = path;
		mainActivity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE),
				REQUEST_TAKE_PHOTO);
	}

	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled or unrelated result ends here, and Unity is sent nothing.
		if (requestCode != REQUEST_TAKE_PHOTO || resultCode != Activity.RESULT_OK || data == null) {
			return;
		}
		Bitmap bitmap = data.getParcelableExtra("data");
		if (bitmap == null) {
			return;
		}
		try (FileOutputStream out = new FileOutputStream(photoPath)) {
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
		} catch (IOException e) {
			LocationUtil.logd("PhotoHelper: " + e);
			// If the write fails, no path is sent.
			return;
		}
		AndroidCallbackUnity.getInstance().Callback("BackPhotoPath", photoPath);
	}
}
