package tasks;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;

import com.calbedor.filerecovery.datarecovery.data.entity.History;
import com.calbedor.filerecovery.datarecovery.viewmodel.HomeViewModel;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import util.FileUtils;

/**
 * Moves recovered files into another folder off the main thread, points their history rows at the
 * new paths and lets the media store pick up both the old and the new paths.
 */
public class MoveFilesTask extends AsyncTask<Void, Void, Void> {

    public interface MoveCompleteListener {
        void onComplete();
    }

    private final Context context;
    private final HomeViewModel homeViewModel;
    private final List<String> paths;
    private final String destPath;
    private final MoveCompleteListener listener;
    private final List<String> scanPaths = new ArrayList<>();

    public MoveFilesTask(Context context, HomeViewModel homeViewModel, List<String> paths, String destPath,
                         MoveCompleteListener listener) {
        this.context = context.getApplicationContext();
        this.homeViewModel = homeViewModel;
        // A copy, so the caller may clear its selection while the task runs.
        this.paths = new ArrayList<>(paths);
        this.destPath = destPath;
        this.listener = listener;
    }

    @Override
    protected Void doInBackground(Void... params) {
        File destDir = new File(destPath);
        destDir.mkdirs();
        for (String path : paths) {
            File source = new File(path);
            if (!source.exists() || destDir.equals(source.getParentFile())) {
                continue;
            }
            // A file of the same name in the folder is kept: the moved one gets a numbered name.
            String name = FileUtils.getFileNameWithoutExtension(path);
            String ext = FileUtils.getExtension(path);
            String suffix = ext.isEmpty() ? "" : "." + ext;
            File target = new File(destDir, source.getName());
            for (int i = 1; target.exists(); i++) {
                target = new File(destDir, name + " (" + i + ")" + suffix);
            }
            if (!source.renameTo(target) && !copyAndDelete(source, target)) {
                continue;
            }
            History history = homeViewModel.getHistoryByPath(path);
            if (history != null) {
                history.setPath(target.getPath());
                homeViewModel.updateHistoryNoAsync(history);
            }
            scanPaths.add(path);
            scanPaths.add(target.getPath());
        }
        return null;
    }

    /** Moves across storage volumes, where renameTo fails. */
    private static boolean copyAndDelete(File source, File target) {
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[64 * 1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            target.delete();
            return false;
        }
        return source.delete();
    }

    @Override
    protected void onPostExecute(Void result) {
        if (!scanPaths.isEmpty()) {
            MediaScannerConnection.scanFile(context, scanPaths.toArray(new String[0]), null, null);
        }
        if (listener != null) {
            listener.onComplete();
        }
    }
}
