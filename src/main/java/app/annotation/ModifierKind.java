package app.annotation;

/**
 * Lets annotations name modifiers without the javax.lang.model Modifier type. Reordering the
 * constants changes their ordinal values.
 */
public enum ModifierKind {
    /**
     * The {@code public} modifier.
     */
    PUBLIC,
    /**
     * The {@code protected} modifier.
     */
    PROTECTED,
    /**
     * The {@code private} modifier.
     */
    PRIVATE,
    /**
     * The {@code abstract} modifier.
     */
    ABSTRACT,
    /**
     * The {@code default} modifier.
     */
    DEFAULT,
    /**
     * The {@code static} modifier.
     */
    STATIC,
    /**
     * The {@code final} modifier.
     */
    FINAL,
    /**
     * The {@code transient} modifier.
     */
    TRANSIENT,
    /**
     * The {@code volatile} modifier.
     */
    VOLATILE,
    /**
     * The {@code synchronized} modifier.
     */
    SYNCHRONIZED,
    /**
     * The {@code native} modifier.
     */
    NATIVE,
    /**
     * The {@code strictfp} modifier.
     */
    STRICTFP
}
