/*
 * Shows a translucent, full-screen dialog without a title bar that closes when its ok button is
 * tapped.
 */
package app.player.fullscreen

import android.content.Context
import android.os.Bundle

import androidx.appcompat.app.AppCompatDialog

import app.ralnerio.databinding.RalneRioDialogInfoBinding

class FullScreenPlayerDialog(context: Context) : AppCompatDialog(
    context,
    android.R.style.Theme_Translucent_NoTitleBar_Fullscreen
) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflating with the dialog's own layoutInflater lets the views pick up the full-screen
        // translucent theme passed to the constructor.
        val binding = RalneRioDialogInfoBinding.inflate(layoutInflater)
        binding.ok.setOnClickListener { this@FullScreenPlayerDialog.dismiss() }
        setContentView(binding.root)
    }
}
