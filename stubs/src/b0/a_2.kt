// Stand-in for androidx.core's permission check (shrunk names).
package b0

object a_2 {
    fun a(context: android.content.Context, permission: String) =
        context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid())
}
