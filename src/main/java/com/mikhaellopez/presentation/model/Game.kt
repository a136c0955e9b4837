/*
 * Describes one game entry, and its launch Intent defaults to null.
 */
package com.mikhaellopez.presentation.model

import android.content.Intent

data class Game(
  val numberGame: Int,
  val resName: Int,
  val resIcon: Int,
  val color: Int,
  val intent: Intent? = null
)
