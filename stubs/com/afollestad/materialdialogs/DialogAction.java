// Stand-in for material-dialogs' dialog action: which button was tapped.
package com.afollestad.materialdialogs;

public enum DialogAction {
    POSITIVE, NEGATIVE
}
