package listener;

import java.io.File;

/**
 * The remove button of a row in the selected-files sheet was tapped.
 */
public interface FileActionListener {
    void onClickRemoveFileItem(File file, int position);
}
