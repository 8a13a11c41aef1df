package com.beltetec.mm.watermark.model

//限制的水印
data class WaterLimit(
    var block: Boolean? = false,        //整个水印屏蔽
    var waterList: String? = null,      //屏蔽水印
    val vipWater: Boolean? = false,      //仅允许VIP用户使用
    var rlList: String? = null,         //三参屏蔽
    var searchStart: String? = null,    //头搜索
    var searchContains: String? = null, //包含搜索
    var course: Boolean? = true,        //方向角编辑
    var lrEdit: Boolean? = true,        //左右水印编辑
    var textLimit: Boolean? = false,    //文本编辑限制
    var waterEdit: Boolean? = true,    //水印编辑
    var mapEdit: Boolean? = true,       //地图编辑
)
