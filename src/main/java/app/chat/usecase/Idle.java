/*
 * Stateless State singleton without an equals override, so compare against INSTANCE.
 */
package app.chat.usecase;

public final class Idle implements State {
    public static final Idle INSTANCE = new Idle();
}
