/*
 * Lists the selectable picture size presets. CameraManager looks them up by id and falls back to
 * the first entry, so that entry acts as the default.
 */
package com.beltetec.mm.page

object ResolutionPresets {
    val presets = listOf(
        ResolutionRatioActivity.ResolutionPreset("当前机型推荐", 0, "%s，约1.23MB", 1920, 2560),
        ResolutionRatioActivity.ResolutionPreset("低清", 1, "%s，约100KB", 480, 640),
        ResolutionRatioActivity.ResolutionPreset("普清", 2, "%s，约400KB", 1200, 1600),
        ResolutionRatioActivity.ResolutionPreset("标清", 3, "%s，约1MB", 1920, 2560),
        ResolutionRatioActivity.ResolutionPreset("高清", 4, "%s，约4MB", 3120, 4160),
    )
}
