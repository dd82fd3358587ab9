/*
 * Runnables that act only for case 2: one starts the Native's adLoader, the other records its
 * lastLoadTime in epoch milliseconds.
 */
package com.appsflyer.internal

import com.evratro.odyssey.ads.Native
import java.util.Date

class NativeLoadTask(private val case: Int, private val native: Native) : Runnable {
	override fun run() {
		if (case == 2) native.adLoader.a()
	}
}

class LoadTimeTask(private val case: Int, private val native: Native) : Runnable {
	override fun run() {
		if (case == 2) native.lastLoadTime = Date().time
	}
}
