/*
 * Plays, pauses, stops and releases five looping MediaPlayer tracks kept in static PlayUnit fields
 * that the whole app shares, choosing one by a string key. initialSound must run before any other
 * method, because every other method reads those fields without a null check. After destroy, the
 * players are released and initialSound has to run again before reuse.
 */
package com.quavatec.sound;

import android.content.Context;
import android.media.MediaPlayer;

import com.quavatec.R;

public class Sound {
    public static final String MAIN = "main";

    public static final String SANTA = "santa";
    public static final String TREE = "tree";
    public static final String ANIMAL = "animal";
    public static final String NEW_YEAR = "new_year";

    public static final String NEXT = "next";
    public static final String BACK = "back";
    public static final String HOME = "home";

    public static PlayUnit mp_main;
    public static PlayUnit mp_santa;
    public static PlayUnit mp_tree;
    public static PlayUnit mp_animal;
    public static PlayUnit mp_new_year;

    /**
     * Each player is created from its raw resource and set to loop, so a started track repeats
     * until it is paused or stopped.
     */
    public static void initialSound(Context context) {
        mp_main = new PlayUnit(MediaPlayer.create(context, R.raw.jingle), true);
        mp_main.getMp().setLooping(true);
        mp_santa = new PlayUnit(MediaPlayer.create(context, R.raw.claus), true);
        mp_santa.getMp().setLooping(true);
        mp_tree = new PlayUnit(MediaPlayer.create(context, R.raw.christmas_tree), true);
        mp_tree.getMp().setLooping(true);
        mp_animal = new PlayUnit(MediaPlayer.create(context, R.raw.animals), true);
        mp_animal.getMp().setLooping(true);
        mp_new_year = new PlayUnit(MediaPlayer.create(context, R.raw.ny), true);
        mp_new_year.getMp().setLooping(true);

    }

    public static void play(String sample) {
        // A null key throws NullPointerException, and a key that matches none of the five track
        // constants does nothing; pause and stop(String) follow the same rules.
        if (sample.equals(MAIN)) {
            mp_main.getMp().start();
        } else if (sample.equals(SANTA)) {
            mp_santa.getMp().start();
        } else if (sample.equals(TREE)) {
            mp_tree.getMp().start();
        } else if (sample.equals(ANIMAL)) {
            mp_animal.getMp().start();
        } else if (sample.equals(NEW_YEAR)) {
            mp_new_year.getMp().start();
        }
    }

    public static void pause(String sample) {
        if (sample.equals(MAIN)) {
            mp_main.getMp().pause();
        } else if (sample.equals(SANTA)) {
            mp_santa.getMp().pause();
        } else if (sample.equals(TREE)) {
            mp_tree.getMp().pause();
        } else if (sample.equals(ANIMAL)) {
            mp_animal.getMp().pause();
        } else if (sample.equals(NEW_YEAR)) {
            mp_new_year.getMp().pause();
        }
    }

    public static void stop(String sample) {
        if (sample.equals(MAIN)) {
            mp_main.getMp().stop();
        } else if (sample.equals(SANTA)) {
            mp_santa.getMp().stop();
        } else if (sample.equals(TREE)) {
            mp_tree.getMp().stop();
        } else if (sample.equals(ANIMAL)) {
            mp_animal.getMp().stop();
        } else if (sample.equals(NEW_YEAR)) {
            mp_new_year.getMp().stop();
        }
    }

    /**
     * Stops all five players regardless of whether each one is playing.
     */
    public static void stop() {
        mp_main.getMp().stop();
        mp_santa.getMp().stop();
        mp_tree.getMp().stop();
        mp_animal.getMp().stop();
        mp_new_year.getMp().stop();
    }

    /**
     * Frees the native resources of all five players; the static fields still point at the
     * released players afterwards.
     */
    public static void destroy() {
        mp_main.getMp().release();
        mp_santa.getMp().release();
        mp_tree.getMp().release();
        mp_animal.getMp().release();
        mp_new_year.getMp().release();
    }
}
