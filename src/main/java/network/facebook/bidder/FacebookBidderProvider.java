package network.facebook.bidder;

import h.e.b.facebook.config.FacebookConfig;

import org.jetbrains.annotations.NotNull;

/**
 * Провайдер Facebook Bidder — компонент, инициализирующий Facebook Audience Network SDK и хранящий токен бидера,
 * необходимый для участия в биддинге через Facebook.
 *
 * Инициализация выполняется, только если она включена в конфигурации.
 */
public interface FacebookBidderProvider {

    /**
     * Идентификатор приложения из текущей конфигурации.
     */
    @NotNull
    public abstract String getBidderName();

    /**
     * Токен участия в биддинге Facebook. Пустая строка, пока токен не получен.
     */
    @NotNull
    public abstract String getBidderToken();

    /**
     * Текущая конфигурация.
     */
    @NotNull
    public abstract FacebookConfig getConfig();

    /** Устанавливает конфигурацию; при её изменении повторно запускает инициализацию, если провайдер включён. */
    public abstract void setConfig(@NotNull FacebookConfig value);

    /**
     * Определяет готовность провайдера:
     *
     * * SDK инициализировано;
     * * Получен токен бидера.
     */
    public boolean isInitialized();
}
