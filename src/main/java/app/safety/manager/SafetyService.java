/*
 * Marker interface with no members; SafetyManager implements it and its init accepts one.
 */
package app.safety.manager;

public interface SafetyService {

}
