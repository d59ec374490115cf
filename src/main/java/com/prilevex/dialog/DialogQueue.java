package com.prilevex.dialog;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

/**
 * The dialogs shown over the activities; the last one added is on top.
 */
public class DialogQueue {
    private static DialogQueue instance;

    private ArrayList<Dialog> dialogs = new ArrayList<>();

    public static DialogQueue getInstance() {
        if (instance == null) instance = new DialogQueue();
        return instance;
    }

    public void show(Dialog dialog) {
        dialogs.add(dialog);
        dialog.show();
    }

    public void dismiss(Dialog dialog) {
        if (dialogs.remove(dialog)) dialog.dismiss();
    }

    public boolean hasAnyDialog() {
        return dialogs.size() > 0;
    }

    /**
     * The top dialog's window view, or null without dialogs.
     */
    public View getTopDialogView() {
        return dialogs.size() == 0 ? null : dialogs.get(dialogs.size() - 1).getWindow().getDecorView();
    }

    /**
     * Dismisses and drops every dialog.
     */
    public void drainDialogs() {
        for (Dialog dialog : dialogs) {
            dialog.dismiss();
        }
        dialogs.clear();
    }
}
