package com.fensazo.wsjtds.ui.interfaces;

/**
 * The two buttons of a tip dialog.
 */
public interface OnDialogClickListener {
    /**
     * One method per button: OK for confirm, Exit for the other.
     */
    void OnDialogOK();

    void OnDialogExit();
}
