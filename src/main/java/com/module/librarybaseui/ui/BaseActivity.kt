/*
 * Inflates the view through bindingFactory and runs subclass hooks in a fixed order: onPreCreate,
 * the platform onCreate, setContentView, then initObservers, initListeners and initViews, so each
 * hook after onPreCreate can use binding. If shouldCheckLogin is true and no network is available,
 * an application implementing CpmListener is told.
 */
package com.module.librarybaseui.ui

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import app.core.CpmListener
import app.core.NetworkUtils

abstract class BaseActivity<VB : ViewBinding>(
    open val bindingFactory: (LayoutInflater) -> VB
) : AppCompatActivity() {

    protected open lateinit var binding: VB

    open fun shouldCheckLogin(): Boolean = false

    open fun onPreCreate() {}

    protected open fun initViews() {}
    protected open fun initListeners() {}
    protected open fun initObservers() {}

    private var permissionCallback: ((Boolean) -> Unit)? = null
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            permissionCallback?.invoke(isGranted)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate and before binding is assigned, so reading binding here
        // throws.
        onPreCreate()
        super.onCreate(savedInstanceState)
        binding = bindingFactory(layoutInflater)
        setContentView(binding.root)
        initObservers()
        initListeners()
        initViews()
        if (shouldCheckLogin() && !NetworkUtils.isNetworkAvailable(this)) {
            (application as? CpmListener)?.onNetworkUnavailable(this)
        }
    }
}
