/*
 * A BaseBean subclass that adds no fields or members.
 */
package com.velvoto.jcxx.entity

import com.dreamlin.data_core.model.BaseBean

class SimpleVideoBean : BaseBean()
