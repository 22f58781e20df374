// Small replacement of material-dialogs' DialogAction: which button was pressed.
package com.afollestad.materialdialogs;

public enum DialogAction {
    POSITIVE, NEUTRAL, NEGATIVE
}
