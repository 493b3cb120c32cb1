/*
 * Finishes a rename once the user agrees to overwrite: onConfirm passes the stored parent path,
 * old name and RenameDialog's current newName to its listener, then closes the RenameDialog.
 * Cancelling leaves that dialog open for another name.
 */
package ui.dialog;

public class OverwriteConfirmCallback implements ConfirmDialog.ConfirmListener {
    private final RenameDialog dialog;
    private final String parentPath;
    private final String oldName;

    @Override
    public void actionCancel() {
    }

    @Override
    public void onConfirm() {
        if (RenameDialog.getListener(this.dialog) != null) {
            RenameDialog.getListener(this.dialog).onRenameConfirmed(this.parentPath, this.oldName, RenameDialog.getNewName(this.dialog));
        }
        this.dialog.dismiss();
    }

    public OverwriteConfirmCallback(RenameDialog dialog, String parentPath, String oldName) {
        this.dialog = dialog;
        this.parentPath = parentPath;
        this.oldName = oldName;
    }
}
