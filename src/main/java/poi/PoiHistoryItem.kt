package poi

/** 收藏/历史地点一行：the place's text and whether it is the one chosen. */
data class PoiHistoryItem(val title: String, var isSelected: Boolean = false)
