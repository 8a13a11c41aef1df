/*
 * Returns a new empty Rect on each call, so callers never share one instance.
 */
package com.beltetec.mm.page

import android.graphics.Rect

private val visibleRectProvider: () -> Rect = { Rect() }
