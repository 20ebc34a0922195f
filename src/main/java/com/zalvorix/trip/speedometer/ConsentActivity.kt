/*
 * Shows a consent dialog over its own layout. When the dialog reports dismissal, it opens
 * MainActivity and finishes itself.
 */
package com.zalvorix.trip.speedometer

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.telbelio.helper.library.consent.ConsentDialog
import listener.DismissListener

class ConsentActivity : AppCompatActivity() {

    private fun startMain() {
        val intent = Intent(this, MainActivity::class.java)
        startActivity(intent)
        // Finishing removes this screen, so pressing back in MainActivity does not return here.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_consent)
        ConsentDialog.show(this, object : DismissListener {
            override fun onDismiss() {
                startMain()
            }
        })

    }

}
