/*
 * Lazily creates one shared Instances object and returns it on every call. The object holds no
 * state.
 */
package com.galrazo.athkari.preferences.instances;

public class Instances {
    private static Instances instance;



    public static Instances instance() {
        // The check is unsynchronized, so two threads calling at once could each create an object.
        if (instance == null) instance = new Instances();
        return instance;
    }
}
