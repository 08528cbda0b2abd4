/*
 * Empty class with no fields or methods, so an instance carries no data beyond its type.
 */
package com.zalrenix.base.event;

public class CopyEvent {
}
