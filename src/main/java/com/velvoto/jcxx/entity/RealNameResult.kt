package com.velvoto.jcxx.entity

import com.dreamlin.data_core.model.BaseBean

/**
 * The real-name server's answer: isShow asks for the real-name form; adultSymbol tells a known
 * user's age, null where the server does not know it.
 */
data class RealNameResult(
        var isShow: Boolean = false,
        var adultSymbol: Boolean? = null
) : BaseBean()
