package image

import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/** Rounds an image's corners by the radius in pixels. */
typealias RadiusTransformation = RoundedCorners
