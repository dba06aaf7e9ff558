/*
 * Blends from a to b as t runs from 0 to 1; Transitions supplies the curves.
 */
package me.zensaria.zuum.zoom;

@FunctionalInterface
public interface Transition {
    double interpolate(double a, double b, double t);
}
