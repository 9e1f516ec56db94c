package com.quavatec.sound;

import android.media.MediaPlayer;

/**
 * One sample's player with its state and where the user is heading while it plays (Sound.NEXT,
 * Sound.BACK or Sound.HOME).
 */
public class PlayUnit {

    private MediaPlayer mp;
    private boolean state;
    private String where;

    /**
     * The heading stays null until setWhere is called; the player is held as given.
     */
    public PlayUnit(MediaPlayer mp, boolean state) {
        this.mp = mp;
        this.state = state;
    }

    public MediaPlayer getMp() {
        return mp;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public void setWhere(String where) {
        this.where = where;
    }
}
