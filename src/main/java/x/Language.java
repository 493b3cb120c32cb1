package x;

/**
 * A row of the older language picker: the language code, its flag, its name and whether it is the
 * chosen one.
 */
public class Language {
    private final String code;
    private final int flagResId;
    private final String name;
    private boolean selected;

    public Language(String code, int flagResId, String name, boolean selected) {
        this.code = code;
        this.flagResId = flagResId;
        this.name = name;
        this.selected = selected;
    }

    public String getCode() {
        return code;
    }

    public int getFlagResId() {
        return flagResId;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
