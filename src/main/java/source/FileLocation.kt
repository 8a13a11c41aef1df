/*
 * Describes where something sits in source: a file path plus a Position.
 */
package source

public interface FileLocation {
    public val filePath: String

    public val position: Position
}
