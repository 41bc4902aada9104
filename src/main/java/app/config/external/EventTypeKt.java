/*
 * Turns an event-type string into an EntryPoint constant, matching "map", "universal", "postcard"
 * or "tutorial" regardless of case; any other string, or null, gives null.
 */
package app.config.external;

import app.config2.EntryPoint;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.Nullable;

public final class EventTypeKt {
   @Nullable
   public static final EntryPoint parseEventType(@Nullable String $this$parseEventType) {
      EntryPoint type;
      // The literal is never null, so a null receiver fails every comparison and falls through to
      // null.
      if (StringsKt.equals("map", $this$parseEventType, true)) {
         type = EntryPoint.MAP;
      } else if (StringsKt.equals("universal", $this$parseEventType, true)) {
         type = EntryPoint.UNIVERSAL;
      } else if (StringsKt.equals("postcard", $this$parseEventType, true)) {
         type = EntryPoint.POSTCARD;
      } else if (StringsKt.equals("tutorial", $this$parseEventType, true)) {
         type = EntryPoint.TUTORIAL;
      } else {
         type = null;
      }

      return type;
   }
}
