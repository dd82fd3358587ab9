package com.appsflyer.internal

import com.evratro.odyssey.ads.Native
import java.util.Date

class h_2(private val case: Int, private val native: Native) : Runnable {
	override fun run() {
		if (case == 2) native.adLoader.a()
	}
}

class o_2(private val case: Int, private val native: Native) : Runnable {
	override fun run() {
		if (case == 2) native.lastLoadTime = Date().time
	}
}
