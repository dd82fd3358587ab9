// Stand-in for androidx.activity's activity-result contract (shrunk names).
package permissions

import android.content.Intent
import androidx.activity.ComponentActivity

abstract class a_2<I, O> {
    abstract fun a(context: ComponentActivity, input: I): Intent
    open fun b(context: ComponentActivity, input: I): a_3<O>? = null
    abstract fun c(intent: Intent?, resultCode: Int): O

    class a_3<T>(val value: T)
}
