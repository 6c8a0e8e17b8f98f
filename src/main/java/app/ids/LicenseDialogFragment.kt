/*
 * Shows a non-cancelable dialog that DialogFactory builds from a title and text stored in the
 * companion object. create stores both strings and a new shared instance, and onCreateDialog reads
 * them later, so create must run before showing. showLicense shows that shared instance, not
 * necessarily the receiver.
 */
package app.ids

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import dialogs.DialogFactory

class LicenseDialogFragment : DialogFragment() {
    companion object {
        private var content: String? = null
        private var title: String? = null

        // The most recently created dialog, shared through the companion
        private var instance: LicenseDialogFragment? = null

        /**
         * Each call replaces the stored strings and instance, so earlier fragments render the
         * newest title and content.
         */
        fun create(dialogTitle: String, dialogContent: String): LicenseDialogFragment? {
            instance = LicenseDialogFragment()
            title = dialogTitle
            content = dialogContent
            return instance
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        super.onCreateDialog(savedInstanceState)
        setCancelable(false)

        val dialog = activity?.let {
            DialogFactory.createDialog(
                it,
                title ?: "",
                content ?: ""
            )
        }
        // Throws NullPointerException when the fragment has no activity.
        return dialog!!
    }

    fun showLicense(context: Context) {
        // Any other Context leaves activity null, so nothing is shown.
        val activity = if (context is AppCompatActivity) {
            context
        } else {
            null
        }

        activity?.let {
            instance?.show(
                it.supportFragmentManager,
                "[LICENSE_DIALOG]"
            )
        }
    }
}
