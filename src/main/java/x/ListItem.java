package x;

/**
 * A selectable row of the older pickers (compress, upscale, selected-files sheet): a date header
 * (DateItem) or a file (FileItem).
 */
public abstract class ListItem {
    private boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
