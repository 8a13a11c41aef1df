/*
 * Gson type token for List<Long>, used to parse returned time lists.
 */
package com.beltetec.mm.photo

import com.google.gson.reflect.TypeToken

class LongListTypeToken : TypeToken<List<Long>>()
