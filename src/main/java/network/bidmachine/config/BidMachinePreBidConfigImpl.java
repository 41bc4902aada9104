/*
 * Immutable BidMachine config value that holds only the enabled flag; equality, hash and text form
 * all come from that single flag.
 */
package network.bidmachine.config;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** Класс конфигурации BidMachine */
public final class BidMachinePreBidConfigImpl implements BidMachineConfig {

    public final boolean isEnabled;

    public BidMachinePreBidConfigImpl(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    @Override
    public boolean isEnabled() {
        return isEnabled;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        // Any other BidMachineConfig implementation compares unequal, even when its flag matches.
        if (!(o instanceof BidMachinePreBidConfigImpl)) {
            return false;
        }
        return isEnabled() == ((BidMachinePreBidConfigImpl) o).isEnabled();
    }

    @Override
    public int hashCode() {
        // Equal configs share a flag, so mapping true to 1 and false to 0 keeps hashCode
        // consistent with equals.
        return isEnabled() ? 1 : 0;
    }

    @Override
    @NotNull
    public String toString() {
        return "BidMachinePreBidConfigImpl(isEnabled=" + isEnabled() + ")";
    }
}
