/*
 * Zero-argument function object whose invoke builds a new AchievementReminderDialog on each call.
 * Through getName, getOwner and getSignature, it describes itself as a reference to the dialog's
 * no-argument constructor. The shared INSTANCE is the factory handed to the dialog's Launcher.
 */
package app.achievement.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import org.jetbrains.annotations.NotNull;

public final class ReminderDialogConstructor extends FunctionReference implements Function0 {
    public static final ReminderDialogConstructor INSTANCE = new ReminderDialogConstructor();

    @Override
    @NotNull
    public final AchievementReminderDialog invoke() {
        return new AchievementReminderDialog();
    }

    public ReminderDialogConstructor() {
        // Arity 0 matches Function0 and the no-argument constructor that invoke calls.
        super(0);
    }

    @Override
    public final String getName() {
        return "<init>";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(AchievementReminderDialog.class);
    }

    @Override
    public final String getSignature() {
        return "<init>()V";
    }
}
