package app.config.external;

import org.jetbrains.annotations.NotNull;

/**
 * Supplies the current DcRulesConfig to code that needs only those rules.
 */
public interface DcRulesConfigProvider {

    @NotNull
    DcRulesConfig getDcRulesConfig();
}
