/*
 * Per-ad-type mediation setting that exposes only whether that ad type is enabled.
 */
package mediator.config;

public interface AdTypeConfig {

    boolean isEnabled();
}
