/*
 * Closed-form damped spring: update takes a start position and velocity plus elapsed milliseconds
 * and returns the state after that time. The solution is worked relative to finalPosition, and one
 * of three formulas is chosen by dampingRatio (over-damped, critical or under-damped). The gamma
 * roots or the damped frequency are computed once, on the first update, and reused on later calls.
 * Each call writes into and returns the same output object.
 */
package app.animation;

/**
 * Calculates the position and velocity of an animation under a spring force with the
 * given natural frequency and damping ratio.
 */
public final class SpringForce {

    /**
     * Reused by every update call, so a caller holding the previous result sees it overwritten;
     * copy the fields if they must outlive the next call.
     */
    public final PositionAndVelocity output;
    // Natural frequency
    public double stiffness = Math.sqrt(1500);

    // Damping ratio
    public double dampingRatio = 0.5;

    /********** Parameters of a spring equation *********/
    public double gammaPlus;
    public double gammaMinus;
    /**
     * Once true, later changes to stiffness or dampingRatio do not recompute gammaPlus, gammaMinus
     * or dampedFreq.
     */
    public boolean initialized = false;
    public double dampedFreq;
    /**
     * Double.MAX_VALUE marks "not set"; the no-argument constructor leaves it, and the first
     * update then throws.
     */
    public double finalPosition = Double.MAX_VALUE;
    public double lastPosition;

    public double lastVelocity;

    public SpringForce() {
        output = new PositionAndVelocity();
    }

    /**
     * Constructor for {@code SpringForce}.
     *
     * @param finalPosition the position that the spring will settle at at the end of an animation.
     */
    public SpringForce(float finalPosition) {
        output = new PositionAndVelocity();
        this.finalPosition = finalPosition;
    }

    public final PositionAndVelocity update(
            double lastPosition, double lastVelocity, long timeElapsed) {
        // The coefficients depend only on stiffness and dampingRatio, so they are derived once and
        // not per frame.
        if (!initialized) {
            if (finalPosition == Double.MAX_VALUE) {
                throw new IllegalStateException("Error: Final position of the spring must be"
                        + " set before the animation starts");
            }

            if (dampingRatio > 1) { // over damped
                gammaPlus = -dampingRatio * stiffness
                        + stiffness * Math.sqrt(dampingRatio * dampingRatio - 1);
                gammaMinus = -dampingRatio * stiffness
                        - stiffness * Math.sqrt(dampingRatio * dampingRatio - 1);
            } else if (dampingRatio >= 0 && dampingRatio < 1) { // under damped
                // With the defaults (stiffness sqrt(1500) ≈ 38.73, ratio 0.5), dampedFreq = 38.73
                // × sqrt(0.75) ≈ 33.54 rad/s.
                dampedFreq = stiffness * Math.sqrt(1 - dampingRatio * dampingRatio);
            }

            initialized = true;
        }

        // Milliseconds to seconds, e.g. a 16 ms frame gives deltaT = 0.016.
        double deltaT = timeElapsed / 1000.0;
        // Displacement from rest; the closed forms assume rest at zero, and the final position is
        // added back when the output is written.
        double displacement = lastPosition - finalPosition;

        double currentPosition;
        double currentVelocity;
        // Each branch reproduces its inputs at deltaT = 0: here coeffA + coeffB equals the
        // displacement and coeffA·gammaMinus + coeffB·gammaPlus equals lastVelocity.
        if (dampingRatio > 1) { // over damped
            double coeffA = displacement - (gammaMinus * displacement - lastVelocity)
                    / (gammaMinus - gammaPlus);
            double coeffB = (gammaMinus * displacement - lastVelocity)
                    / (gammaMinus - gammaPlus);
            currentPosition = coeffA * Math.pow(Math.E, gammaMinus * deltaT)
                    + coeffB * Math.pow(Math.E, gammaPlus * deltaT);
            // Derivative of position change over time
            currentVelocity = coeffA * gammaMinus * Math.pow(Math.E, gammaMinus * deltaT)
                    + coeffB * gammaPlus * Math.pow(Math.E, gammaPlus * deltaT);
        } else if (dampingRatio == 1) {// critically damped
            // Critical case check at deltaT = 0: position = coeffA = displacement, and velocity =
            // coeffB − coeffA·stiffness = lastVelocity.
            double coeffA = displacement;
            double coeffB = displacement * stiffness + lastVelocity;
            currentPosition = (coeffA + coeffB * deltaT) * Math.pow(Math.E,
                    -stiffness * deltaT);
            currentVelocity = coeffB * Math.pow(Math.E, -stiffness * deltaT)
                    + (coeffA + coeffB * deltaT) * Math.pow(Math.E, -stiffness * deltaT)
                    * (-stiffness);
        } else {// Under damped
            double coeffA = displacement;
            // Chosen so that the velocity at deltaT = 0 is −stiffness·ratio·displacement +
            // coeffB·dampedFreq = lastVelocity.
            double coeffB = (1 / dampedFreq) * (dampingRatio * stiffness * displacement
                    + lastVelocity);

            currentPosition = (displacement * Math.cos(dampedFreq * deltaT) + coeffB
                    * Math.sin(dampedFreq * deltaT)) * Math.pow(Math.E, -dampingRatio * stiffness
                    * deltaT);

            currentVelocity = (-stiffness) * currentPosition * dampingRatio
                    + Math.pow(Math.E, -dampingRatio * stiffness * deltaT)
                    * (coeffA * (-dampedFreq) * Math.sin(dampedFreq * deltaT) + coeffB * dampedFreq
                    * Math.cos(dampedFreq * deltaT));
        }
        // Shifted back to absolute coordinates and narrowed to float for the shared output.
        output.position = (float) (currentPosition + finalPosition);
        output.velocity = (float) currentVelocity;
        return output;
    }
}
