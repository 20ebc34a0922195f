/*
 * Base activity that builds its view binding from the constructor factory and runs setup hooks in
 * a fixed order in onCreate. It also offers a notification permission request helper. preOnCreate
 * runs after the binding exists but before the content view is set. setupToolbar,
 * setupNavController and setupDrawer run after it.
 */
package com.example.offlinemap.base

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

abstract class BaseActivity<VB : ViewBinding>(
    open val bindingFactory: (LayoutInflater) -> VB,
) : AppCompatActivity() {

    open lateinit var binding: VB
    private var permissionCallback: ((Boolean) -> Unit)? = null
    /**
     * Registered when the activity is constructed, since result launchers must be registered
     * before it starts. It passes the granted flag to whichever callback was stored last.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            permissionCallback?.invoke(it)
        }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = bindingFactory(layoutInflater)
        preOnCreate()
        setContentView(binding.root)
        setupToolbar()
        setupNavController()
        setupDrawer()
    }

    open fun preOnCreate() {}

    open fun setupToolbar() {}

    open fun setupNavController() {}

    open fun setupDrawer() {}

    // Below API 33 the notification permission is granted at install time.
    fun requestForPostNotification(permissionCallback: (Boolean) -> Unit) {
        // Stored before launching so the launcher's handler can reach it. A second request
        // replaces a callback that is still pending.
        this.permissionCallback = permissionCallback
        if (Build.VERSION.SDK_INT >= 33) {
            permissionLauncher.launch("android.permission.POST_NOTIFICATIONS")
        } else {
            permissionCallback(true)
        }
    }
}
