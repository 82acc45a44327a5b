package modele;

/**
 * Pour accéder au tableau d'options.
 */
public enum EnumTabOptions {
    /**
     * Reordering changes ordinal(), and with it any options-array index.
     */
    GENERAL,
    CPU,
    ANIMATION,
    GAMEPLAY
}
