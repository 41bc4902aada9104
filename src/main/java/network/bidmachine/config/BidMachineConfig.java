package network.bidmachine.config;

/**
 * Интерфейс конфигурации BidMachine
 * Учитывается для
 * - {@link BidMachinePreBidConfigImpl}
 * - {@link app.bidmachine.prebid.BidMachinePreBidBase}
 */
public interface BidMachineConfig {
    /** Включён ли провайдер BidMachine. */
    boolean isEnabled();
}
