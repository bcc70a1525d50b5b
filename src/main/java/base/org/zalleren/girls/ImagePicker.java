package base.org.zalleren.girls;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.zalleren.girls.LJavaBridge;

/**
 * Lets the scripts pick an image: openPhoto opens the gallery, and the picked image, scaled to the
 * asked size, is saved as a PNG file whose path is sent to LjavaFunc.PICK_IMAGE_PATH. A cancel or
 * an image that can't be read sends nothing.
 */
public class ImagePicker {
	private static final String TAG = "ImagePicker";
	private static final int PICK_IMAGE_REQUEST = 2;
	private static final ImagePicker instance = new ImagePicker();

	private Activity activity;
	private int width;
	private int height;

	public static ImagePicker getInstance() {
		return instance;
	}

	public void init(Activity activity) {
		this.activity = activity;
	}

	public void openPhoto(int width, int height) {
		this.width = width;
		this.height = height;
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		activity.startActivityForResult(intent, PICK_IMAGE_REQUEST);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode != PICK_IMAGE_REQUEST || resultCode != Activity.RESULT_OK || data == null) {
			return;
		}
		File file = new File(activity.getFilesDir(), "pick_image.png");
		try (InputStream in = activity.getContentResolver().openInputStream(data.getData())) {
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			if (bitmap == null) {
				return;
			}
			try (FileOutputStream out = new FileOutputStream(file)) {
				Bitmap.createScaledBitmap(bitmap, width, height, true)
						.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
		} catch (IOException e) {
			Log.e(TAG, "pick image failed", e);
			return;
		}
		LJavaBridge.callLuaFunctionWithString(LjavaFunc.PICK_IMAGE_PATH, file.getAbsolutePath());
	}
}
