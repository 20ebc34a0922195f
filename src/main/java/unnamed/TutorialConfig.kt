package unnamed

import ads.RemoteDefaults

object TutorialConfig {
	fun defaultsMapTelbeLio(modify: RemoteDefaults.() -> Unit) = RemoteDefaults.build { fillDefaults(modify, it as RemoteDefaults) }
	private fun fillDefaults(modify: RemoteDefaults.() -> Unit, map: RemoteDefaults) {
		map.apply {
			putValue("tutorial_next_button_text_color_code",17L)
			putValue("tutorial_page_title_text_color_code",6L)
			putValue("tutorial_btn_next_background_code",6L)
			putValue("tutorial_btn_selected_code",6L)
			putValue("tutorial_background_design_code",6L)
			putValue("tutorial_go_to_app_button_code",8L)
			putValue("tutorial_native_large_pages","")
			// modify runs after the defaults, so any key it puts overrides the value set above.
			modify.invoke(this)
		}
	}
}
