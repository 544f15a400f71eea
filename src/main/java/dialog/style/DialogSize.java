/*
 * The two sizing modes a dialog can take: fill its parent or wrap its content.
 */
package dialog.style;

public enum DialogSize {
    MATCH_PARENT,
    WRAP_CONTENT;
}
