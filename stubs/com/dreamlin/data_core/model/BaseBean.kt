// Stand-in for the com.dreamlin base library, which no registry serves.
package com.dreamlin.data_core.model

open class BaseBean
