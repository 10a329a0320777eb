/*
 * Holds invite totals together with a list of Friends entries. Every field defaults to zero or to
 * an empty list.
 */
package com.velvoto.jcxx.entity

import com.dreamlin.data_core.model.BaseBean

data class NewInviteData(
        var amount: Int = 0,
        var friendCount: Int = 0,
        var inviteAmount: Int = 0,
        var prenticeList: List<Friends> = emptyList()
) : BaseBean()
