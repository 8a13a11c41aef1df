/*
 * Stops the activity's video recording, handing stopVideoRecord the activity's own view binding.
 */
package com.beltetec.mm.page

fun BindViewsAction(activity: MainActivity) = activity.stopVideoRecord(activity.binding)
