package x;

/** A language row of the older language picker was tapped. */
public interface OnLanguageListener {
    void onLanguageClick(Language language, int position);
}
