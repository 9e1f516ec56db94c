/*
 * Builds, once per process, a table of four postcard themes keyed 0 to 3, each holding eight raw
 * image resources and a display name. The start grid and the preview screen both read this same
 * map with the grid position as key, so keys must stay contiguous from 0 and match the grid order.
 */
package com.quavatec;

import java.util.HashMap;

public class PostalConstructor {

    private HashMap<Integer, Postal> mapPostal = new HashMap<Integer, Postal>();
    private static PostalConstructor instance;

    private PostalConstructor() {
        mapPostal.put(0, new Postal
                (new int[]{R.raw.santa1, R.raw.santa2, R.raw.santa3, R.raw.santa4, R.raw.santa5, R.raw.santa6, R.raw.santa7, R.raw.santa8}
                        , "Santa Claus"));
        mapPostal.put(1, new Postal
                (new int[]{R.raw.tree_1, R.raw.tree_2, R.raw.tree_3, R.raw.tree_4, R.raw.tree_5, R.raw.tree_6, R.raw.tree_7, R.raw.tree_8}
                        , "Christmas tree"));
        mapPostal.put(2, new Postal
                (new int[]{R.raw.animals_1, R.raw.animals_2, R.raw.animals_3, R.raw.animals_4, R.raw.animals_5, R.raw.animals_6, R.raw.animals_7, R.raw.animals_8}
                        , "Christmas animals"));
        mapPostal.put(3, new Postal
                (new int[]{R.raw.ny_1, R.raw.ny_2, R.raw.ny_3, R.raw.ny_4, R.raw.ny_5, R.raw.ny_6, R.raw.ny_7, R.raw.ny_8}
                        , "New Year"));
    }

    /**
     * Synchronized so two threads calling at once cannot each build a separate table.
     */
    public static synchronized PostalConstructor getInstance() {
        if (instance == null)
            instance = new PostalConstructor();

        return instance;
    }

    public HashMap<Integer, Postal> getMapPostal() {
        return mapPostal;
    }
}
