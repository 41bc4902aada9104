/*
 * Game factory whose games use the "classic" type.
 */
package app.game.setup;

public final class ClassicGameFactory extends GameTypeFactory {

    public ClassicGameFactory() {
        super("classic");
    }

}
