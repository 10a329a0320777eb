// Stand-in for the com.dreamlin base library, which no registry serves: the base of the entities.
package com.dreamlin.data_core.model

open class BaseBean
