package lanvitec;

/**
 * Cross-promo ad manager.
 */
public interface LanviTecManager extends AdAvailability, ImpressionProvider {
}
