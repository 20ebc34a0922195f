package com.helper.ads.library.core.ui

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the tutorial screens a splash can open next; the splash logs their start and end.
 */
abstract class BaseTutorialActivity : AppCompatActivity()
