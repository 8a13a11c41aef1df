/*
 * Receives lookups of a name in a package or classifier scope at a file position; DO_NOTHING
 * reports itself disabled and ignores every record call.
 */
package source

public interface LookupTracker {
    public val isEnabled: Boolean

    public fun record(filePath: String, position: Position, scopeFqName: String, scopeKind: ScopeKind, name: String)

    public object DO_NOTHING : LookupTracker {
        public override val isEnabled: Boolean
            get() = false

        public override fun record(
            filePath: String,
            position: Position,
            scopeFqName: String,
            scopeKind: ScopeKind,
            name: String
        ) {
        }
    }
}
