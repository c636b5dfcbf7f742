package org.valneno.sudoku3d;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ShareUtils {
    private static final String TAG = ShareUtils.class.getSimpleName();

    /**
     * Writes the bitmap into the cache folder that res/xml/file_paths shares and returns its
     * content Uri, or null when it could not be written.
     */
    public Uri saveImage(Context context, Bitmap bitmap, Bitmap.CompressFormat format, int quality) {
        File folder = new File(context.getCacheDir(), "images");
        folder.mkdirs();
        File file = new File(folder, "print_" + System.currentTimeMillis() + "." + format.name().toLowerCase());
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(format, quality, out);
        } catch (IOException e) {
            Log.e(TAG, "saveImage", e);
            return null;
        }
        return FileProvider.getUriForFile(context, Constants.FILE_CONTENT_FILE_PROVIDER, file);
    }
}
