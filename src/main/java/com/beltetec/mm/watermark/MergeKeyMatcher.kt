/*
 * Predicate that is true for any model whose mergeKey equals the captured item's mergeKey.
 */
package com.beltetec.mm.watermark

import com.beltetec.mm.watermark.model.MarkItemModel

internal class MergeKeyMatcher(private val item: MarkItemModel) : (MarkItemModel) -> Boolean {
    override fun invoke(v: MarkItemModel): Boolean {
        return v.mergeKey == item.mergeKey;
    }
}
