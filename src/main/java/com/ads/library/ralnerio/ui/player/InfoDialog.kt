/*
 * Shows a translucent, full-screen, title-less dialog filled from a view binding, whose ok button
 * simply dismisses it.
 */
package com.ads.library.ralnerio.ui.player

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatDialog
import com.ads.library.livecams.databinding.RalneRioDialogInfoBinding

class InfoDialog(
    context: Context,
) : AppCompatDialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is created here in onCreate, so the views exist only once the dialog is
        // being created for display.
        val binding = RalneRioDialogInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.ok.setOnClickListener { dismiss() }
    }
}
