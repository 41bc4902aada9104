/*
 * No-argument function that starts the looping decoration animations on the dialog and view held
 * by its StartAnimationsRunnable, then returns Unit.
 */
package app.config2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShowAnimationsAction extends Lambda implements Function0 {
    public final StartAnimationsRunnable runnable;

    public ShowAnimationsAction(StartAnimationsRunnable runnable) {
        // Passing 0 tells the Lambda base that the function takes no arguments.
        super(0);
        this.runnable = runnable;
    }

    public final void invokeAction() {
        PostcardRewardDialog.runAnimationsFor(this.runnable.dialog, this.runnable.view);
    }

    @Override
    public Object invoke() {
        this.invokeAction();
        return Unit.INSTANCE;
    }
}
