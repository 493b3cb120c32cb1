/*
 * Receives the folder picked from MoveFileDialog, saves it as the shared saved path and shows it
 * in that dialog's label; a cancel changes nothing.
 */
package ui.dialog;

import com.calbedor.filerecovery.datarecovery.App;

import ui.dialog.FolderPickerDialog.FolderPickerListener;

public class MoveFolderCallback implements FolderPickerListener {
    private final MoveFileDialog dialog;

    @Override
    public void actionCancel() {
    }

    public MoveFolderCallback(MoveFileDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onPathSelected(String path) {
        App.getSdkHelper().setSavedPath(path);
        MoveFileDialog.getBinding(dialog).tvFolder.setText(path);
    }
}
