/*
 * Supplies a new Handler bound to the main looper on each invocation.
 */
package com.beltetec.mm.page

import android.os.Handler
import android.os.Looper

private val mainHandlerProvider: () -> Handler = { Handler(Looper.getMainLooper()) }
