package x;

/** A keyword of the older search screen's most-searched list. */
public class SearchKeyword {
    private final String keyword;

    public SearchKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getKeyword() {
        return keyword;
    }
}
