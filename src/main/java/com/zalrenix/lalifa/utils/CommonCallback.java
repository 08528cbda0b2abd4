/*
 * A generic one-method callback that receives a single value of type T.
 */
package com.zalrenix.lalifa.utils;

public abstract class CommonCallback<T> {
    public abstract void callback(T t);
}
