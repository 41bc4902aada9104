/*
 * Joins the show side and the callback side into the one type LanviTec holds.
 */
package lanvitec.ui;

public interface LanviTecController
extends LanviTecShower, LanviTecListener {
}
