package tasks;

import android.app.Activity;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Deletes the selected files off the main thread, lets the media store drop them, and reports how
 * many were deleted.
 */
public class DeleteFilesTask extends AsyncTask<String, Void, Integer> {

    public interface DeleteCompleteListener {
        void onComplete(int count);
    }

    private final Context context;
    private final List<String> paths;
    private final DeleteCompleteListener listener;
    private final List<String> deleted = new ArrayList<>();

    public DeleteFilesTask(Activity activity, List<String> paths, DeleteCompleteListener listener) {
        this.context = activity.getApplicationContext();
        // A copy, so the caller may clear its selection while the task runs.
        this.paths = new ArrayList<>(paths);
        this.listener = listener;
    }

    @Override
    protected Integer doInBackground(String... params) {
        for (String path : paths) {
            File file = new File(path);
            if (file.exists() && file.delete()) {
                deleted.add(path);
            }
        }
        return deleted.size();
    }

    @Override
    protected void onPostExecute(Integer count) {
        if (!deleted.isEmpty()) {
            MediaScannerConnection.scanFile(context, deleted.toArray(new String[0]), null, null);
        }
        if (listener != null) {
            listener.onComplete(count);
        }
    }
}
