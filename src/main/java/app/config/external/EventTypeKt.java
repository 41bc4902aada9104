package app.config.external;

import app.config2.EntryPoint;

import k.d0.o_2;

import org.jetbrains.annotations.Nullable;

public final class EventTypeKt {
   @Nullable
   public static final EntryPoint parseEventType(@Nullable String $this$parseEventType) {
      EntryPoint type;
      if (o_2.q("map", $this$parseEventType, true)) {
         type = EntryPoint.MAP;
      } else if (o_2.q("universal", $this$parseEventType, true)) {
         type = EntryPoint.UNIVERSAL;
      } else if (o_2.q("postcard", $this$parseEventType, true)) {
         type = EntryPoint.POSTCARD;
      } else if (o_2.q("tutorial", $this$parseEventType, true)) {
         type = EntryPoint.TUTORIAL;
      } else {
         type = null;
      }

      return type;
   }
}
