/*
 * Reaches the clipboard through App.instance, so callers need no Context; the text doubles as the
 * clip label.
 */
package clipboard

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.norritro.hhyb.application.App

/**
 * The app's one clipboard helper (also imported as utils.Clipboard): puts plain text on the system clipboard.
 */
object ClipboardUtils {

    fun copy(text: String) {
        // If the service is missing or not a ClipboardManager, the copy is skipped without error.
        val manager = App.instance.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        manager.setPrimaryClip(ClipData.newPlainText(text, text))
    }
}
