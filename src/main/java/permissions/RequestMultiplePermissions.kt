/*
 * Builds the permission-request intent and turns its result into a map from permission name to
 * granted flag. It can skip the request entirely when every permission is already held.
 */
package permissions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.content.ContextCompat

class RequestMultiplePermissions :
    ActivityResultContract<Array<String>, Map<String, Boolean>>() {

    override fun createIntent(context: Context, input: Array<String>): Intent {
        return Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
            .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input)
    }

    override fun parseResult(resultCode: Int, intent: Intent?):
        Map<String, Boolean> {
        // A cancelled result or a missing name or result array gives an empty map rather than
        // partial data.
        if (resultCode != Activity.RESULT_OK) return emptyMap()
        val permissions = intent?.getStringArrayExtra(
            "androidx.activity.result.contract.extra.PERMISSIONS"
        ) ?: return emptyMap()
        val grantResults = intent.getIntArrayExtra(
            "androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS"
        ) ?: return emptyMap()

        val results = MutableList(grantResults.size) { i ->
            grantResults[i] == PackageManager.PERMISSION_GRANTED
        }

        // zip stops at the shorter list, so names without a matching result are left out.
        return permissions.filterNotNull().zip(results).toMap()
    }

    override fun getSynchronousResult(
        context: Context,
        input: Array<String>
    ): SynchronousResult<Map<String, Boolean>>? {
        // An empty request resolves at once to an empty map without launching anything.
        if (input.isEmpty()) return SynchronousResult(emptyMap())

        val allGranted = input.all {
            ContextCompat.checkSelfPermission(
                context,
                it
            ) == PackageManager.PERMISSION_GRANTED
        }

        // Only when every permission is already granted is each one mapped to true without a
        // launch; for example, one denied permission out of two returns null, so the request
        // intent is launched.
        if (allGranted) {
            return SynchronousResult(input.associateBy({ it }, { true }))
        }

        return null
    }
}
