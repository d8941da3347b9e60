/*
 * Base for actions that cover a span given by a start position and a length, applied through
 * handle with an ActionContext.
 */
package core.actions;

import context.ActionContext;

public abstract class BaseAction {
    public final int position;
    public final int length;

    public BaseAction(int position, int length) {
        this.position = position;
        this.length = length;
    }

    public abstract void handle(ActionContext context);
}
