package listener;

import java.io.File;

/**
 * Folder picker rows: a folder was chosen as the destination, or opened to list its content.
 */
public interface FolderListener {
    void onFolderSelected(File file, int position);

    void onFolderOpened(File file, int position);
}
