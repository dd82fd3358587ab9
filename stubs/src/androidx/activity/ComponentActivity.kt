// Stand-in for androidx.activity's ComponentActivity (an AAR not served here): a plain Activity.
package androidx.activity

open class ComponentActivity : android.app.Activity()
