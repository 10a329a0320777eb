package com.velvoto.jcxx.entity

import com.dreamlin.data_core.model.BaseBean

/** isShow asks for the real-name form; adultSymbol is null where the server does not know the age. */
data class RealNameResult(
        var isShow: Boolean = false,
        var adultSymbol: Boolean? = null
) : BaseBean()
