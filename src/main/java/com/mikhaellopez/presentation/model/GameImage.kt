/*
 * Holds a fixed catalogue of drawable pictures, each tagged with whether it shows an animal. It
 * also maps a player number to that player's colour resource. Both live in the companion object,
 * so callers use GameImage.all and GameImage.getPlayerColor without creating an instance.
 * GameImage is a data class, so two entries with the same resource and flag compare equal.
 */
package com.mikhaellopez.presentation.model

import com.mikhaellopez.twoplayers.R

/**
 * res is a drawable resource id. isAnimal is true for 19 of the 102 entries in all and false for
 * the other 83, so the list can be filtered by that flag.
 */
data class GameImage(
  val res: Int,
  val isAnimal: Boolean
) {
  companion object {

    /**
     * Only players 1 and 2 are accepted. Any other number, such as 0 or 3, throws a
     * RuntimeException rather than falling back to a default. For example, getPlayerColor(2)
     * returns R.color.second_player, which is a resource id. It must still be resolved through a
     * Context before it can be used as a colour int.
     */
    fun getPlayerColor(numberPlayer: Int) = when (numberPlayer) {
      1 -> R.color.first_player
      2 -> R.color.second_player
      else -> throw RuntimeException("Unknown player number $numberPlayer")
    }

    /**
     * The custom getter builds a new list of 102 new objects on every read, so callers that read
     * it often should keep a local reference. Through this List type the result is read-only.
     * Because entries are data class values, lists from two reads are equal by value. Entries are
     * in alphabetical order of drawable name. A new picture needs its own line here with the right
     * animal flag. The 19 entries with the flag set to true include bee_flower, fishbowl,
     * spider_thread and tortoise.
     */
    val all: List<GameImage>
      get() = listOf(
        GameImage(R.drawable.airballoon, false),
        GameImage(R.drawable.airplane, false),
        GameImage(R.drawable.alarm_light, false),
        GameImage(R.drawable.alien, false),
        GameImage(R.drawable.ambulance, false),
        GameImage(R.drawable.android_head, false),
        GameImage(R.drawable.arm_flex, false),
        GameImage(R.drawable.arrow_up_bold, false),
        GameImage(R.drawable.axe, false),
        GameImage(R.drawable.baby_carriage, false),
        GameImage(R.drawable.badminton, false),
        GameImage(R.drawable.baguette, false),
        GameImage(R.drawable.balloon, false),
        GameImage(R.drawable.baseball_bat, false),
        GameImage(R.drawable.basketball, false),
        GameImage(R.drawable.bee_flower, true),
        GameImage(R.drawable.bitcoin, false),
        GameImage(R.drawable.blender, false),
        GameImage(R.drawable.bomb, false),
        GameImage(R.drawable.border_inside, false),
        GameImage(R.drawable.boxing_glove, false),
        GameImage(R.drawable.brain, false),
        GameImage(R.drawable.cake_variant, false),
        GameImage(R.drawable.car_back, false),
        GameImage(R.drawable.car_sports, false),
        GameImage(R.drawable.cards, false),
        GameImage(R.drawable.cards_club, false),
        GameImage(R.drawable.cards_heart, false),
        GameImage(R.drawable.carrot, false),
        GameImage(R.drawable.castle, false),
        GameImage(R.drawable.cat, true),
        GameImage(R.drawable.chess_queen, false),
        GameImage(R.drawable.circle_off_outline, false),
        GameImage(R.drawable.cloud, false),
        GameImage(R.drawable.coach_lamp, false),
        GameImage(R.drawable.coffee, false),
        GameImage(R.drawable.cow, true),
        GameImage(R.drawable.creation, false),
        GameImage(R.drawable.desk_lamp, false),
        GameImage(R.drawable.dog, true),
        GameImage(R.drawable.dog_side, true),
        GameImage(R.drawable.duck, true),
        GameImage(R.drawable.elephant, true),
        GameImage(R.drawable.emoticon_devil, false),
        GameImage(R.drawable.emoticon_poop, false),
        GameImage(R.drawable.excavator, false),
        GameImage(R.drawable.fire, false),
        GameImage(R.drawable.fish, true),
        GameImage(R.drawable.fishbowl, true),
        GameImage(R.drawable.flask, false),
        GameImage(R.drawable.fleur_de_lis, false),
        GameImage(R.drawable.flower, false),
        GameImage(R.drawable.food, false),
        GameImage(R.drawable.food_croissant, false),
        GameImage(R.drawable.foot_print, false),
        GameImage(R.drawable.football, false),
        GameImage(R.drawable.football_helmet, false),
        GameImage(R.drawable.fountain, false),
        GameImage(R.drawable.fruit_cherries, false),
        GameImage(R.drawable.fruit_watermelon, false),
        GameImage(R.drawable.google_downasaur, false),
        GameImage(R.drawable.guy_fawkes_mask, false),
        GameImage(R.drawable.halloween, false),
        GameImage(R.drawable.hand_okay, false),
        GameImage(R.drawable.hand_peace, false),
        GameImage(R.drawable.hand_saw, false),
        GameImage(R.drawable.helicopter, false),
        GameImage(R.drawable.island, false),
        GameImage(R.drawable.jellyfish, true),
        GameImage(R.drawable.key, false),
        GameImage(R.drawable.muffin, false),
        GameImage(R.drawable.noodles, false),
        GameImage(R.drawable.nuke, false),
        GameImage(R.drawable.one_up, false),
        GameImage(R.drawable.owl, true),
        GameImage(R.drawable.palette, false),
        GameImage(R.drawable.panda, true),
        GameImage(R.drawable.parachute, false),
        GameImage(R.drawable.paw, false),
        GameImage(R.drawable.pig, true),
        GameImage(R.drawable.pig_variant, true),
        GameImage(R.drawable.pine_tree, false),
        GameImage(R.drawable.pirate, false),
        GameImage(R.drawable.rabbit, true),
        GameImage(R.drawable.radioactive, false),
        GameImage(R.drawable.ring, false),
        GameImage(R.drawable.robber, false),
        GameImage(R.drawable.robot, false),
        GameImage(R.drawable.rocket, false),
        GameImage(R.drawable.rodent, true),
        GameImage(R.drawable.skate, false),
        GameImage(R.drawable.skull, false),
        GameImage(R.drawable.space_invaders, false),
        GameImage(R.drawable.spider, true),
        GameImage(R.drawable.spider_thread, true),
        GameImage(R.drawable.sprout, false),
        GameImage(R.drawable.tea, false),
        GameImage(R.drawable.television_classic, false),
        GameImage(R.drawable.tooth, false),
        GameImage(R.drawable.tortoise, true),
        GameImage(R.drawable.usb_flash_drive, false),
        GameImage(R.drawable.yin_yang, false),
      )
  }
}
