// Stand-in for the ads SDK's native-ad types (shrunk names).
package r3

abstract class b_2 {
    abstract fun a()
    fun interface c_2 { fun a(ad: l4.xw) }
}

class c_2(builder: a_2) {
    class a_2 { var d: d3.s_2? = null }
}
