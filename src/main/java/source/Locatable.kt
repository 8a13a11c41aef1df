/*
 * Marks something that may carry a FileLocation; null means no location is known.
 */
package source

public interface Locatable {
    public val location: FileLocation?
}
