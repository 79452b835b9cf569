/*
 * Marks a PoemRecord as either input or output.
 */
package com.ixralix.autopoem.model;

public enum Direction {
    INPUT, OUTPUT
}
