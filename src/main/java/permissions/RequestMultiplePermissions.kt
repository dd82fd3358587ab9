package permissions

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import permissions.a_2

class RequestMultiplePermissions :
    a_2<Array<String>, Map<String, Boolean>>() {

    override fun a(context: ComponentActivity, input: Array<String>): Intent {
        return Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
            .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input)
    }

    override fun c(intent: Intent?, resultCode: Int):
        Map<String, Boolean> {
        // Any result code other than RESULT_OK, or a missing extra, gives an empty map rather than
        // false entries.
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

        // zip stops at the shorter list: three names with two results give two entries.
        return permissions.filterNotNull().zip(results).toMap()
    }

    override fun b(
        context: ComponentActivity,
        input: Array<String>
    ): a_2.a_3<Map<String, Boolean>>? {
        // An empty request is answered at once with an empty map.
        if (input.isEmpty()) return a_2.a_3(emptyMap())

        val allGranted = input.all {
            b0.a_2.a(
                context,
                it
            ) == PackageManager.PERMISSION_GRANTED
        }

        // When every permission is already granted, each name maps to true; otherwise null is
        // returned.
        if (allGranted) {
            val map = (input.associateBy({ it }, { true }))

            return a_2.a_3(map)
        }

        return null
    }
}
