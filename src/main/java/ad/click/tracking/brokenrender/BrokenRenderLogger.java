/*
 * Reports a broken render; the detector calls log once a check comes back true.
 */
package ad.click.tracking.brokenrender;

public interface BrokenRenderLogger {
    void log();
}
