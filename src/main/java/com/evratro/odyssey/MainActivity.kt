/*
 * Publishes itself as the shared instance on create, then asks for every permission the manifest
 * lists. If the contract answers synchronously, the grant map is logged at once. Otherwise the
 * system request is launched, and isBusy() stays true until onActivityResult logs the parsed
 * grants. isActive tracks whether the activity is between resume and pause.
 */
package com.evratro.odyssey

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import androidx.activity.ComponentActivity
import permissions.RequestMultiplePermissions

class MainActivity : ComponentActivity() {
	val tag = "MainActivity"
	var isActive = false
	private var awaitingPermissions = false
	private val permissions = RequestMultiplePermissions()

	fun isBusy() = awaitingPermissions

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		instance = this
		Log.i(tag, "Started")
		val requested = packageManager.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS).requestedPermissions!!
		val answer = permissions.getSynchronousResult(this, requested)
		if (answer != null) {
			Log.i(tag, "Permissions: ${answer.value}")
		} else {
			awaitingPermissions = true
			startActivityForResult(permissions.createIntent(this, requested), 1)
		}
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		awaitingPermissions = false
		Log.i(tag, "Permissions: ${permissions.parseResult(resultCode, data)}")
	}

	override fun onResume() {
		super.onResume()
		isActive = true
	}

	override fun onPause() {
		isActive = false
		super.onPause()
	}

	companion object {
		@JvmField
		var instance: MainActivity? = null

		/**
		 * Runs once, when the class is first initialized, so the engine native library is loaded
		 * before any instance exists.
		 */
		init {
			System.loadLibrary("engine")
		}
	}
}
