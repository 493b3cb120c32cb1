package files

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.widget.Toast
import androidx.core.content.FileProvider
import com.calbedor.filerecovery.datarecovery.R
import com.calbedor.filerecovery.datarecovery.ui.restore.RecoveryEngine
import java.io.File

/** Opens a file in an app that views its type, through the app's FileProvider with a read grant. */
object FileOpener {

    @JvmStatic
    fun open(activity: Activity, file: File) {
        val uri = try {
            FileProvider.getUriForFile(activity, "com.calbedor.filerecovery.datarecovery.provider", file)
        } catch (e: IllegalArgumentException) {
            Toast.makeText(activity, R.string.open_file_failed, Toast.LENGTH_SHORT).show()
            return
        }
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, RecoveryEngine.getMimeType(file.name))
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(activity, R.string.open_file_failed, Toast.LENGTH_SHORT).show()
        }
    }
}
