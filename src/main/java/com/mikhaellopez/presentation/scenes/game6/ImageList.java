/*
 * Supplies a fixed list of five drawable ids. Its single INSTANCE is the initializer Game6Activity
 * hands to LazyKt.lazy, so invoke runs once when the list is first read.
 */
package com.mikhaellopez.presentation.scenes.game6;

import com.mikhaellopez.twoplayers.R;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ImageList extends Lambda<List<? extends Integer>> implements Function0<List<? extends Integer>> {
  public static final ImageList INSTANCE = new ImageList();

  public ImageList() {
    super(0);
  }

  @Override public List<Integer> invoke() {
    return CollectionsKt.listOf(R.drawable.alien, R.drawable.helicopter, R.drawable.airplane,
        R.drawable.cloud, R.drawable.space_invaders);
  }
}
