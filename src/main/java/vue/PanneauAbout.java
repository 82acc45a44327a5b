package vue;

/**
 * PanneauAbout est une classe contenant l'information relié au crédit du jeu (Version, auteur, etc..).
 */
public class PanneauAbout extends ObjetPanneau {

    // Attributs
    private ObjetTexte _lblTitreCredit = new ObjetTexte(400,-55,"Safe Trip or Not", EnumAllignement.CENTRE);
    private ObjetTexte _lblVersion;
    private ObjetTexte _lblPar;
    private ObjetTexte _lblRemerciement;
    private ObjetTexte _lblMax;
    private ObjetTexte _lblPascal;

    /**
     * Constructeur standard de la classe PanneauAbout. Ce constructeur ajoute tous les objets nécessaires à la création du panneau, c'est-à-dire
     * tout ces textes.
     */
    public PanneauAbout(int pAjustementX, int pAjustementY) {
        // The panel is 760 wide, with 20 cut from each side of the 800 reference. Labels at x 400
        // with CENTRE alignment sit on the middle of that reference.
        super(pAjustementX+20,pAjustementY-350, 800-40, 300+10, true, false);

        this.addObjet(_lblTitreCredit);

        // Each label below uses the small font; only the title keeps the default one.
        _lblVersion = new ObjetTexte(400,-90,"Version 1.7", EnumAllignement.CENTRE, EnumFont.DEFAULT_PETIT);
        this.addObjet(_lblVersion);

        _lblPar = new ObjetTexte(400,-150,"Auteur", EnumAllignement.CENTRE, EnumFont.DEFAULT_PETIT);
        this.addObjet(_lblPar);

        _lblRemerciement = new ObjetTexte(400,-205,"Remerciement", EnumAllignement.CENTRE, EnumFont.DEFAULT_PETIT);
        this.addObjet(_lblRemerciement);

        _lblMax = new ObjetTexte(400,-245,"Olivier Bergeron", EnumAllignement.CENTRE, EnumFont.DEFAULT_PETIT);
        this.addObjet(_lblMax);

        _lblPascal = new ObjetTexte(400,-275,"Simon Lavoie", EnumAllignement.CENTRE, EnumFont.DEFAULT_PETIT);
        this.addObjet(_lblPascal);

    }

}
