/*
 * Subclasses MarkView9 without adding or overriding anything, so it behaves the same.
 */
package com.beltetec.mm.watermark.modelview

class MarkView100 : MarkView9()
