/*
 * Holds one entry read by Gson, with numeric fields that default to 0. Only status can be changed
 * after the object is built.
 */
package com.velvoto.jcxx.entity

import com.dreamlin.data_core.model.BaseBean
import com.google.gson.annotations.SerializedName

/**
 * The reward property takes its value from either a "cash" or a "reward" key in the JSON.
 */
data class Item (
        @SerializedName("id")
        val id: Int? = 0,
        @SerializedName(value = "cash", alternate = ["reward"])
        val reward: Int? = 0,
        @SerializedName("status")
        var status: Int? = 0,
        @SerializedName("target")
        val target: Int = 0,
        @SerializedName("discount")
        val discount: Int? = 0,
        @SerializedName("friendsCount")
        val friendsCount: Int? = 0,
) : BaseBean() {

}
