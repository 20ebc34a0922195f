package com.library.radar.ui.radar.fragments

import radar.R
import z4.a_2
import z4.h1_2

abstract class RadarFragmentDirections {

    companion object {

        /**
         * Each wraps one action id leaving radarnewradarfragment, with no arguments.
         */
        fun toRadarHistoryFragment(): h1_2 =
            a_2(R.id.radarAction_radarnewradarfragment_to_radarhistoryfragment)

        fun toRadarSettingsFragment(): h1_2 =
            a_2(R.id.radarAction_radarnewradarfragment_to_radarsettingsfragment)
    }
}
