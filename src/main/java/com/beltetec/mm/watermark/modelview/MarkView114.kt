/*
 * Reuses MarkView101 unchanged except for the default color #206C3E.
 */
package com.beltetec.mm.watermark.modelview

class MarkView114 :MarkView101(){
    override val defaultColor: String
        get() = "#206C3E"
}
