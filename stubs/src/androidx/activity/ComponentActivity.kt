// Stand-in for androidx.activity's ComponentActivity: a plain Activity.
package androidx.activity

/**
 * A plain Activity here, without androidx's lifecycle owner or activity-result registry.
 */
open class ComponentActivity : android.app.Activity()
