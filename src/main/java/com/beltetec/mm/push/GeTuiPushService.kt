/*
 * Subclasses the push SDK's PushService without adding any behavior.
 */
package com.beltetec.mm.push

import com.igexin.sdk.PushService

class GeTuiPushService : PushService()
