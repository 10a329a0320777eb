// Stand-in for the com.dreamlin base library, which no registry serves.
package com.dreamlin.widget.radius

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class RadiusImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs)
