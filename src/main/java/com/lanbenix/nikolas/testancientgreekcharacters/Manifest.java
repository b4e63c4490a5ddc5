/*
 * Holds the full name of the package's C2D_MESSAGE permission as a compile-time constant.
 */
package com.lanbenix.nikolas.testancientgreekcharacters;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "com.lanbenix.nikolas.testancientgreekcharacters.permission.C2D_MESSAGE";
    }
}
