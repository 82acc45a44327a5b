package modele;

/**
 * Pour les catégories statistiques
 */
public enum EnumStatsCat {
    /**
     * Declaration order sets ordinal(); reordering changes any index built on it.
     */
    NBPARTIES,
    RATIO,
    BORNES
}
