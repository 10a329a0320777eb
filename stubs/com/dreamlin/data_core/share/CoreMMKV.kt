// Stand-in for the com.dreamlin base library, which no registry serves.
package com.dreamlin.data_core.share

import com.tencent.mmkv.MMKV

object CoreMMKV {
    val mmkv: MMKV by lazy { MMKV.defaultMMKV() }
}
