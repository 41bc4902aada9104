/*
 * Logger2 subclass that fixes the tag and package strings for mediator logs; INSTANCE is the
 * shared instance.
 */
package mediator.meta;

import app.sdk.log.Logger2;

import org.jetbrains.annotations.NotNull;

/**
 * Mediator logger module.
 */
public final class MediatorTag extends Logger2 {

    @NotNull
    public static final MediatorTag INSTANCE = new MediatorTag();

    public MediatorTag() {
        super("AdsMediator", "com.example.ads.mediator");
    }
}
