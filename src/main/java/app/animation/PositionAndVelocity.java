package app.animation;

/**
 * This class is the internal data structure that holds the position and
 * velocity information of an animation.
 */
public final class PositionAndVelocity {
    public float position;
    public float velocity;
}
