/*
 * Tells which kind of scope a recorded lookup went through.
 */
package source

public enum class ScopeKind {
    PACKAGE,
    CLASSIFIER,
}
