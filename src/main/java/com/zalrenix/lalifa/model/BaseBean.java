/*
 * Serializable root class shared by the model beans.
 */
package com.zalrenix.lalifa.model;

import java.io.Serializable;

public class BaseBean implements Serializable {
    /**
     * Applies to BaseBean alone; a subclass that declares none gets a UID computed from its own
     * structure.
     */
    private static final long serialVersionUID = 59231L;
}
