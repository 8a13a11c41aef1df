/*
 * Holds a fixed list of four weather drawable resource ids. Java callers can reach the list as a
 * field through @JvmField, or through getWeatherIconIds.
 */
package com.beltetec.mm.utils

import com.beltetec.mm.R

object WeatherIcons {
        @JvmField
        val WEATHER_ICON_IDS = listOf(
            R.drawable.cloudy_icon,
            R.drawable.partly_sunny_icon,
            R.drawable.rainy_icon,
            R.drawable.sunny_icon
        )

        fun getWeatherIconIds(): List<Int> = WEATHER_ICON_IDS
    }
