package app.results;

import completion.ResultHandler;
import completion.Target;

import app.init.AppInitializer;

import tasks.ErrorCallback;
import tasks.Result;
import tasks.SuccessCallback;

/**
 * Represents a result callback handler that reports success or error to its target.
 */
public final class ResultCallback implements ErrorCallback, SuccessCallback {
    public final int kind;
    public final Target target;

    /**
     * Initializes a new instance of the ResultCallback.
     *
     * @param target The target to be notified.
     * @param kind The type of callback.
     */
    public ResultCallback(Target target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Reports an error to the target.
     *
     * @param result The exception that occurred; not forwarded.
     */
    @Override
    public void onError(Exception result) {
        int kind = this.kind;
        Target target = this.target;
        switch (kind) {
            case 0:
                ((ResultHandler) target).initialize(new AppInitializer());
                return;
            default:
                ((ResultHandler) target).initialize(new AppInitializer());
                return;
        }
    }

    /**
     * Reports completion to the target with a null value.
     *
     * @param result The completed result; not forwarded.
     */
    @Override
    public void onSuccess(Result result) {
        int i = kind;
        Target target = this.target;
        switch (i) {
            case 0: {
                ResultHandler helper = (ResultHandler) target;
                helper.complete(null);
                return;
            }
            default: {
                ResultHandler helper = (ResultHandler) target;
                helper.complete(null);
                return;
            }
        }
    }
}
