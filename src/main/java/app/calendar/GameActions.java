package app.calendar;

/**
 * Four callbacks for an implementer: show, hide, close and reset.
 */
public interface GameActions {
	
	void onShow();
	
	void onHide();
	
	void onClose();
	
	void onReset();
}
