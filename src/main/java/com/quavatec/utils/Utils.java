/*
 * Picks one image from each postcard for a grid.
 */
package com.quavatec.utils;

import com.quavatec.Postal;

import java.util.HashMap;

public class Utils {

    /**
     * The keys must be 0 through size-1, and a postcard with no images throws ArithmeticException.
     */
    public static Integer[] getGridImages(HashMap<Integer, Postal> mapPostcard){
        Integer[] gridImages = new Integer[mapPostcard.size()];
        for(int i=0;i<mapPostcard.size(); i++){
            gridImages[i] = mapPostcard.get(i).getListImages()[getRandomInt(mapPostcard.get(i).getListImages().length-1)];
        }
        return gridImages;
    }

    // Pseudo-random value in 0..range taken from the current time
    public static int getRandomInt(int range) {
        // For range 2, the result is millis % 3, which is 0..2.
        return (int) (System.currentTimeMillis() % (range + 1));
    }
}
