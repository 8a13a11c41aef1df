/*
 * Provides padLabel, which pads short row labels with spaces so that they line up.
 */
package com.beltetec.mm.watermark.modelview

// Spreads a label shorter than four characters to the width of a four-character one.
fun String?.padLabel(): String {
    // Null and empty labels both become eight spaces.
    if (this == null) {
        return "        "
    }
    val builder = StringBuilder()
    when (this.length) {
        0 -> {
            builder.append("        ")
        }

        1 -> {
            builder.append(this)
            builder.append("            ")
        }

        // Two characters go at the ends with eight spaces between them; a three-character label
        // gets two spaces between each pair.
        2 -> {
            builder.append(this[0])
            builder.append("        ")
            builder.append(this[1])
        }

        3 -> {
            builder.append(this[0])
            builder.append("  ")
            builder.append(this[1])
            builder.append("  ")
            builder.append(this[2])
        }
        else -> builder.append(this)
    }
    return builder.toString()
}
