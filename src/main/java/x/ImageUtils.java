package x;

import android.graphics.BitmapFactory;

import java.io.File;
import java.util.Collections;
import java.util.List;

/** Image helpers of the upscale picker. */
public class ImageUtils {

    /** Width and height from the image's header; 0 or less when it can't be read. */
    public static int[] getImageSize(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        return new int[]{options.outWidth, options.outHeight};
    }

    /** The list, or an empty one for null. */
    public static List<File> nonNull(List<File> files) {
        return files == null ? Collections.emptyList() : files;
    }
}
