/*
 * Formats milliseconds as minutes and seconds without wrapping minutes into hours: 125000 gives
 * 02:05 and 10000000 gives 166:40.
 */
package app.ui.util;

import java.util.Formatter;
import java.util.Locale;

public class TimeFormatter {
  public StringBuilder builder = new StringBuilder();
  public Formatter formatter = new Formatter(builder);

  public String formatTime(long time) {
    // The builder is reused, so it is cleared first; toString copies the result out.
    builder.setLength(0);
    if (time > 9801000L) {
      formatter.format(Locale.US, "%d:%02d", time / 60000, (time / 1000) % 60);
    } else {
      formatter.format(Locale.US, "%02d:%02d", time / 60000, (time / 1000) % 60);
    }
    return builder.toString();
  }
}
