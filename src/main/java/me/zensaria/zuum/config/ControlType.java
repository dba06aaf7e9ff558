/*
 * Zoom key modes: HOLD follows the key, and TOGGLE flips on each press.
 */
package me.zensaria.zuum.config;

public enum ControlType {
    HOLD,
    TOGGLE,
    ;
}
