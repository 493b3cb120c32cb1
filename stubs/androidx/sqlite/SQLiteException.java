package androidx.sqlite;

/**
 * Stand-in for the JVM build of androidx.sqlite's exception, which the bundled SQLite driver's JNI
 * code throws. On Android this type is android.database.SQLException (a typealias in
 * sqlite-android), which Room catches, e.g. to turn a failed upsert insert into an update; the JVM
 * build (sqlite-jvm, used here because the bundled driver runs on the JVM under Robolectric) makes
 * it a plain RuntimeException that Room's Android runtime does not catch. This class restores the
 * Android type; it is found before sqlite-jvm's own class.
 */
public class SQLiteException extends android.database.SQLException {
    public SQLiteException(String message) {
        super(message);
    }
}
