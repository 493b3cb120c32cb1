package x;

/** A date header row of the older pickers; selecting it stands for all files of that date. */
public class DateItem extends ListItem {
    private final String date;

    public DateItem(String date) {
        this.date = date;
    }

    public String getDate() {
        return date;
    }
}
