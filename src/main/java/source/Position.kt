/*
 * Holds an immutable line and column pair with value equality and a matching hash, and is
 * Serializable; NO_POSITION, with both values -1, marks an unknown position.
 */
package source

import java.io.Serializable

public class Position(private val line: Int, private val column: Int) : Serializable {
    public companion object {
        /**
         * JvmName gives Java callers the getter getNoPosition instead of the name derived from
         * NO_POSITION.
         */
        @get:JvmName("getNoPosition")
        public val NO_POSITION: Position = Position(-1, -1)
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is Position) {
            return false
        } else if (this.line != other.line) {
            return false
        }
        return this.column == other.column
    }

    public override fun hashCode(): Int {
        var result = this.line
        result = 31 * result + this.column
        return result
    }

    public override fun toString(): String = "Position(line=${this.line}, column=${this.column})"
}
