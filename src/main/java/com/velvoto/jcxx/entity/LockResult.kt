/*
 * Pairs a lock key with a locked flag. Both are mutable and start as an empty key and false.
 */
package com.velvoto.jcxx.entity

import com.dreamlin.data_core.model.BaseBean

data class LockResult(
        var lockKey: String = "", var locked: Boolean = false
) : BaseBean()
