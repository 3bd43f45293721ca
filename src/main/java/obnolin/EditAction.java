package obnolin;

/**
 * The edits of the text popup, recorded on TextEditPopupListener before each runs.
 */
enum EditAction {
    COPY, PASTE, SELECT_ALL
}
