/*
 * Builds the start-of-round panel: an intro text chosen from the goal and total distance, a title,
 * a "Go!" button, and a row naming the first player followed by their car image. That row is laid
 * out left to right from each label's measured text width. input hides the panel and sends
 * "DEBUT_COURSE" to observers when the visible panel's button is touched.
 */
package vue;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import modele.Partie;

public class PanneauDebutManche extends ObjetPanneau {

	// Attributs
    private ObjetTexte _lblTexteDebut;
    private ObjetTexte _lblTitre;

    private ObjetTexte _btnGo;

    private ObjetTexte _lblFirst;
    private ObjetTexte _lblFirstNom;
    private ObjetAnime _autoCourante;

	public PanneauDebutManche(int pLargeur, int pHauteur, boolean pVisible,
			int pObjectif, int pRound, int pKilometres,
			String pPremierJoueur, TextureRegion pAutoCourante) {
        super(pLargeur, pHauteur, pVisible, true);

        // The goal and kilometre count must match one of these four pairs, since each pair picks
        // the translation key for the intro text used just below.
        if (pObjectif == 1000 && pKilometres == Partie._NB_BORNES_SANS_EXTENSION) {
            _lblTexteDebut = new ObjetTexte(400,380,"lblDebutLvl1000-700", EnumAllignement.GAUCHE);
        } else if (pObjectif == 1000 && pKilometres == Partie._NB_BORNES) {
            _lblTexteDebut = new ObjetTexte(400,380,"lblDebutLvl1000-1000", EnumAllignement.GAUCHE);
        } else if (pObjectif == Partie._NB_BORNES_PARTIE && pKilometres == Partie._NB_BORNES_SANS_EXTENSION) {
            _lblTexteDebut = new ObjetTexte(400,380,"lblDebutLvl5000-700", EnumAllignement.GAUCHE);
        } else if (pObjectif == Partie._NB_BORNES_PARTIE && pKilometres == Partie._NB_BORNES) {
            _lblTexteDebut = new ObjetTexte(400,380,"lblDebutLvl5000-1000", EnumAllignement.GAUCHE);
        }
        _lblTexteDebut.setX(100);
        _lblTexteDebut.setLargeurMax(600);
        _lblTexteDebut.setInterligne(1.3F);
        this.addObjet(_lblTexteDebut);

        if (pObjectif == 1000) {
            _lblTitre = new ObjetTexte(400,455,"lblTitreDebut1000", EnumAllignement.CENTRE, EnumFont.DEFAULT_GRAND);
        } else if (pObjectif == 5000) {
            // Later rounds show the translated "Round" plus a supplement, so round 3 shows the
            // translation followed by " #3".
            if (pRound == 1) {
                _lblTitre = new ObjetTexte(400,455,"lblTitreDebut5000", EnumAllignement.CENTRE, EnumFont.DEFAULT_GRAND);
            } else if (pRound > 1) {
                _lblTitre = new ObjetTexte(400,455,"Round",EnumAllignement.CENTRE, EnumFont.DEFAULT_GRAND);
                _lblTitre.setSupplement(" #"+ pRound);
            }
        }
        this.addObjet(_lblTitre);

        _btnGo = new ObjetTexte(400,90,"Go!", EnumAllignement.CENTRE, EnumFont.TITRE, 20);
        this.addObjet(_btnGo);

        // Préparation de la ligne du premier joueur
       _lblFirst = new ObjetTexte(100,140,"PremierAJouer", EnumAllignement.GAUCHE);
        this.addObjet(_lblFirst);
        // The name starts 5 units past the label's start plus its measured width; the car follows
        // the name the same way.
        _lblFirstNom = new ObjetTexte(105+_lblFirst.getLargeur(),140, pPremierJoueur, EnumAllignement.GAUCHE);
        this.addObjet(_lblFirstNom);
        _autoCourante = new ObjetAnime(pAutoCourante, 5+(105+_lblFirst.getLargeur()+_lblFirstNom.getLargeur()), 106,64,28);
        this.addObjet(_autoCourante);

        notifyObservers("WAKE_UP");
        setChanged();
    }

    public void input(float x, float y) {
        // Passing true means y is already inverted; the 20-unit padding on the button enlarges its
        // hit area.
        if (isVisible() && _btnGo.enColision(x, y, true)) {
            cacher();
            notifyObservers("DEBUT_COURSE");
            setChanged();
        }
    }
}
