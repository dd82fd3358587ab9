/*
 * For case 2, flags the Native as loading, then starts its adLoader.
 */
package tasks

import com.evratro.odyssey.ads.Native

class NativeUiTask(private val case: Int, private val native: Native) : Runnable {
	override fun run() {
		if (case == 2) {
			native.isLoading.set(true)
			native.adLoader.a()
		}
	}
}
