// Stand-in for the view-binding helper (shrunk names): a child view by id, or null.
package r4

object x0_2 {
    fun e(view: android.view.View, id: Int): android.view.View? = view.findViewById(id)
}
