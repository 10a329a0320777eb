package com.velvoto.jcxx.entity

import java.util.ArrayList

/**
 * A concrete subclass keeps its element type at runtime, so a JSON array can be parsed straight
 * into it.
 */
class MarketModel : ArrayList<MarketModelItem>()
