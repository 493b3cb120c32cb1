package x;

import java.io.File;

/** A file row of the older pickers, with the date group it was listed under. */
public class FileItem extends ListItem {
    private final File file;
    private final String date;

    public FileItem(File file, String date) {
        this.file = file;
        this.date = date;
    }

    public File getFile() {
        return file;
    }

    public String getDate() {
        return date;
    }
}
