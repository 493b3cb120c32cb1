package tasks;

import android.app.Activity;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;

import com.calbedor.filerecovery.datarecovery.PageMultiDexApplication;
import com.calbedor.filerecovery.datarecovery.data.entity.History;
import com.calbedor.filerecovery.datarecovery.ui.HomeViewModel;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The older screens' recover task: copies the selected files into the recovery folder off the main
 * thread (a name already taken there gets " (n)"), records each copy in the history under its type
 * (1 photo, 2 video, 3 audio, 5 document, 6 zip), lets the media store see the copies, and hands
 * them to the results screen through PageMultiDexApplication's recovered-files collection.
 */
public class RecoverFilesTask extends AsyncTask<Void, Void, List<File>> {

    public interface RecoverCompleteListener {
        void onComplete();
    }

    private final Context context;
    private final HomeViewModel viewModel;
    private final int type;
    private final List<String> paths;
    private final File destination;
    private final RecoverCompleteListener listener;

    public RecoverFilesTask(Activity activity, HomeViewModel viewModel, int type, List<String> paths,
                            String destination, RecoverCompleteListener listener) {
        this.context = activity.getApplicationContext();
        this.viewModel = viewModel;
        this.type = type;
        // A copy, so the caller may clear its selection while the task runs.
        this.paths = new ArrayList<>(paths);
        this.destination = new File(destination);
        this.listener = listener;
    }

    @Override
    protected List<File> doInBackground(Void... params) {
        List<File> recovered = new ArrayList<>();
        destination.mkdirs();
        for (String path : paths) {
            File source = new File(path);
            File target = new File(destination, source.getName());
            for (int n = 1; target.exists(); n++) {
                String extension = FilenameUtils.getExtension(source.getName());
                target = new File(destination, FilenameUtils.getBaseName(source.getName()) + " (" + n + ")"
                        + (extension.isEmpty() ? "" : "." + extension));
            }
            try {
                FileUtils.copyFile(source, target);
                recovered.add(target);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return recovered;
    }

    @Override
    protected void onPostExecute(List<File> recovered) {
        List<String> recoveredPaths = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (File file : recovered) {
            recoveredPaths.add(file.getPath());
            viewModel.insertHistory(new History(file.getPath(), now, type));
        }
        if (!recoveredPaths.isEmpty()) {
            MediaScannerConnection.scanFile(context, recoveredPaths.toArray(new String[0]), null, null);
        }
        PageMultiDexApplication.setRecoveredFilesCollection(recovered);
        if (listener != null) {
            listener.onComplete();
        }
    }
}
