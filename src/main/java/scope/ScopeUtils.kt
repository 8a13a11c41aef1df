package scope

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.reflect.jvm.internal.impl.utils.SmartList

/**
 * Drops null entries and the MemberScope.Empty instance, and keeps the rest in their original order.
 */
fun nonEmptyScopes(scopes: Iterable<MemberScope?>): SmartList<MemberScope> {
    val result = SmartList<MemberScope>()
    for (scope in scopes) {
        if (scope != null && scope !== MemberScope.Empty.INSTANCE) {
            result.add(scope)
        }
    }
    return result
}

// Adds into collection1 directly when it already is a LinkedHashSet, otherwise copies it first.
fun <T> union(collection1: Collection<T>?, collection: Collection<T>): Collection<T>? {
    // An empty addition returns collection1 as it is, even when collection1 is null.
    if (collection.isEmpty()) return collection1
    if (collection1 == null) return collection

    val effectiveCollection = when (collection1) {
        is LinkedHashSet -> collection1
        else -> LinkedHashSet(collection1)
    }
    effectiveCollection.addAll(collection)
    return effectiveCollection
}
