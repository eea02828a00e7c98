/*
 * Holds the C2D_MESSAGE permission name as a string constant, nested under a permission class.
 */
package com.velvirel.renaultguide.fitnessapp;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.youngsoftlabs.fitnessapp.permission.C2D_MESSAGE";
    }
}
