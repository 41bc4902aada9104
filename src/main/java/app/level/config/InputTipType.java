/*
 * Kinds of input tips, each tied to the ResourceIds3 string id that getActionTextId returns for
 * display.
 */
package app.level.config;

import app.res.ResourceIds3;

public enum InputTipType {
	ERASE_PREFILLED(ResourceIds3.ACTION_TEXT_ERASE_PREFILLED),
	HINT_PREFILLED(ResourceIds3.ACTION_TEXT_HINT_PREFILLED),
	FILL_PREFILLED(ResourceIds3.ACTION_TEXT_FILL_PREFILLED),
	ERASE_EMPTY(ResourceIds3.ACTION_TEXT_ERASE_EMPTY),
	WRONG_NUMBER(ResourceIds3.ACTION_TEXT_WRONG_NUMBER),
	NO_HINTS(ResourceIds3.ACTION_TEXT_NO_HINTS),
	NO_UNDO(ResourceIds3.ACTION_TEXT_NO_UNDO),
	FIRS_INPUT_TIP_1(ResourceIds3.ACTION_TEXT_FIRST_INPUT_TIP_1),
	FIRS_INPUT_TIP_2(ResourceIds3.ACTION_TEXT_FIRST_INPUT_TIP_2);

	/**
	 * Stores the resource id given by the constant's argument; each constant passes a different
	 * one.
	 */
	InputTipType(int actionTextId){
		this.actionTextId = actionTextId;
	}

	private final int actionTextId;

	public int getActionTextId() {
		return actionTextId;
	}
}
