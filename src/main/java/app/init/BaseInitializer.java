package app.init;

import checks.Preconditions;

import app.dispatch.DocumentsDialogAction;

public abstract class BaseInitializer {
    public BaseInitializer() {
        Preconditions.check(new DocumentsDialogAction(24, this));
    }
}
