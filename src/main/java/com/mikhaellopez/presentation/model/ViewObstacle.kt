/*
 * Bundles one obstacle's image, its top and bottom spacer views, and a left-side flag.
 */
package com.mikhaellopez.presentation.model

import android.view.View
import android.widget.ImageView

data class ViewObstacle(
  val image: ImageView,
  val spaceTop: View,
  val spaceBottom: View,
  val isLeft: Boolean
)
