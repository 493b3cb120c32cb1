package util;

import android.content.Context;
import android.os.Environment;
import android.webkit.MimeTypeMap;

import androidx.core.content.ContextCompat;

import java.io.File;

import com.calbedor.filerecovery.datarecovery.scan.ScanMode;
import com.calbedor.filerecovery.datarecovery.scan.StoragePermissions;

/**
 * Path and storage helpers shared by the legacy screens and the history dialogs.
 */
public class FileUtils {

    /** The last path segment, e.g. "a.jpg" for "/x/a.jpg". */
    public static String getFileName(String path) {
        return path.substring(path.lastIndexOf(File.separatorChar) + 1);
    }

    /** The extension without its dot, as written ("JPG" stays "JPG"); "" when the name has none. */
    public static String getExtension(String path) {
        String name = getFileName(path);
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }

    /** The MIME type that the file's extension stands for, or null when it is unknown. */
    public static String getMimeType(String path) {
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(getExtension(path).toLowerCase());
    }

    public static String getFileNameWithoutExtension(String path) {
        String name = getFileName(path);
        int dot = name.lastIndexOf('.');
        return dot < 0 ? name : name.substring(0, dot);
    }

    /** The folder holding path, ending with the separator, so a name can be appended directly. */
    public static String getParentDirectory(String path) {
        return path.substring(0, path.lastIndexOf(File.separatorChar) + 1);
    }

    /** Whether the whole shared storage may be read by path. */
    public static boolean hasStoragePermission(Context context) {
        return StoragePermissions.getStorageAccess(context) == ScanMode.FULL;
    }

    /** Root of the device's shared storage. */
    public static String getStoragePath(Context context) {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    public static boolean hasExternalSdCard(Context context) {
        return getExternalSdCardPath(context) != null;
    }

    /**
     * Root of the removable storage, or null when there is none: the app's files folder on the
     * second external volume, cut at its "Android" folder.
     */
    public static String getExternalSdCardPath(Context context) {
        File[] dirs = ContextCompat.getExternalFilesDirs(context, null);
        for (int i = 1; i < dirs.length; i++) {
            File dir = dirs[i];
            if (dir == null || !Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState(dir))) {
                continue;
            }
            String path = dir.getAbsolutePath();
            int android = path.indexOf(File.separator + "Android" + File.separator);
            return android < 0 ? path : path.substring(0, android);
        }
        return null;
    }
}
