/*
 * Easing curves that Config can select; each constant wraps a lambda that reshapes t and then
 * blends a toward b linearly, and interpolate forwards to that lambda.
 */
package me.zensaria.zuum.zoom;

public enum Transitions implements Transition {
    /**
     * Jumps to b as soon as t is above 0.
     */
    INSTANT((a, b, t) -> t <= 0? a : b),

    LINEAR(Transitions::lerp),

    EASE_IN_SINE((a, b, t) -> lerp(a, b, 1d - Math.cos((t * Math.PI) / 2d))),

    EASE_OUT_SINE((a, b, t) -> lerp(a, b, Math.sin((t * Math.PI) / 2d))),

    EASE_IN_OUT_SINE((a, b, t) -> lerp(a, b, -(Math.cos(Math.PI * t) - 1d) / 2d)),


    EASE_IN_QUAD((a, b, t) -> lerp(a, b, t * t)),

    EASE_OUT_QUAD((a, b, t) -> lerp(a, b, 1 - Math.pow(1 - t, 2))),

    EASE_IN_OUT_QUAD((a, b, t) -> {
        double eased = t < 0.5 ? 2 * t * t : 1 - Math.pow(-2 * t + 2, 2) / 2;

        return lerp(a, b, eased);
    }),


    EASE_IN_CUBIC((a, b, t) -> lerp(a, b, Math.pow(t, 3))),

    EASE_OUT_CUBIC((a, b, t) -> lerp(a, b, 1 - Math.pow(1 - t, 3))),

    EASE_IN_OUT_CUBIC((a, b, t) -> {
        double eased = t < 0.5 ? 4 * t * t * t : 1 - Math.pow(-2 * t + 2, 3) / 2;

        return lerp(a, b, eased);
    }),


    EASE_IN_EXPONENTIAL((a, b, t) -> {
        // t = 0 is special-cased because 2^(10t-10) at 0 is about 0.00098, not 0;
        // EASE_OUT_EXPONENTIAL does the same at t = 1.
        double eased = t == 0 ? 0 : Math.pow(2, 10 * t - 10);

        return lerp(a, b, eased);
    }),

    EASE_OUT_EXPONENTIAL((a, b, t) -> {
        double eased = t == 1 ? 1 : 1 - Math.pow(2, -10 * t);

        return lerp(a, b, eased);
    }),

    /**
     * Joins two steeper exponential halves at t = 0.5, where both branches give 0.5.
     */
    EASE_IN_OUT_EXPONENTIAL((a, b, t) -> {
        double eased;

        if (t == 0) {
            eased = 0;
        } else if (t == 1) {
            eased = 1;
        } else if (t < 0.5) {
            eased = Math.pow(2, 20 * t - 10) / 2;
        } else {
            eased = (2 - Math.pow(2, -20 * t + 10)) / 2;
        }

        return lerp(a, b, eased);
    }),

    ;

    private final Transition delegate;

    Transitions(final Transition delegate) {
        this.delegate = delegate;
    }

    @Override
    public double interpolate(double a, double b, double t) {
        return delegate.interpolate(a, b, t);
    }


    /**
     * Linear blend, for example lerp(2, 6, 0.25) = 3.
     */
    private static double lerp(double a, double b, double t) {
        return (a + (b-a) * t);
    }
}
