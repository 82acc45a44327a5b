package vue;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.alnevel.superjumper.Assets;

import modele.CustomPoint;

import utilitaires.Res;

// Objet qui permet d'afficher les couleurs et de sélectionner une couleur.
public class ObjetSelectionCouleur extends Objet {
	// Permet de savoir si le rectangle est ouvert ou fermé.
	private boolean _estOuvert;

	// Propriété liées à l'object.
	private final int _PADDING = 4;
	/**
	 * Widths are scaled with Res.ch like heights, so the squares stay square.
	 */
	private final int _LARGEUR = Res.ch(35);
	private final int _HAUTEUR = Res.ch(35);

	// Propriétés liées au rectangle de sélection des couleurs.
	private final int _LARGEUR_SELECTION = Res.ch(70);
	private final int _HAUTEUR_SELECTION = Res.ch(70);

	// Propriétés liées à la couleur sélectionnée.
	private final int _LARGEUR_COULEUR_COURANTE = Res.ch(155);

	// Propriétés liées à ce qui est dessiné.
	private final int _NB_COULEURS = 9;
	// Propriétés liées aux autos.
	private final int _LARGEUR_AUTO = Res.ch(64);
	private final int _HAUTEUR_AUTO = Res.ch(28);

	private CustomPoint _position;

	// Propriété de ce qui est sélectionné.
	private boolean _estVisible = true;
	private int _indexCouleurCourante = 0;

	public ObjetSelectionCouleur(int pX, int pY) {
		_position = new CustomPoint(Res.cw(pX), Res.ch(pY));
	}

	public ObjetSelectionCouleur(int pX, int pY, int pIndexCouleur) {
		_position = new CustomPoint(Res.cw(pX), Res.ch(pY));
		_indexCouleurCourante = pIndexCouleur;
	}

	/**
	 * This takes already converted coordinates, unlike the constructors.
	 */
	public void setX(int pX) {
		_position.x = pX;
	}

	public void setY(int pY) {
		_position.y = pY;
	}

	/**
	 * Returns true only when a color in the open grid is picked. Otherwise, a tap on the current
	 * color, or any tap while open, toggles the grid. While hidden, nothing happens. Touch
	 * coordinates must be in the same converted space as _position.
	 */
	public boolean input(float x, float y) {
		int indexSelection;
		if (_estVisible) {
			// Permet de détecter le touché dans la liste des couleurs si
			// celle-ci est ouverte.
			if (_estOuvert && (indexSelection = enColisionCouleurs(x, y)) > -1) {
				// Si un touché est trouvé sur une couleur, on ferme le rectangle des
				// couleurs en inversant _estOuvert.
				_estOuvert = ! _estOuvert;

				System.out.println("indexCouleur : " + indexSelection);
				_indexCouleurCourante = indexSelection;

				// On empêche la prochaine condition d'être vérifié puisque
				// this.enColisionCouleurs() est vrai.
				return _indexCouleurCourante != -1;
			}

			// Que le rectangle soit ouvert ou fermé, cette condition inverse automatiquement
			// la propriété _estOuvert parce que l'utilisateur touché la case de la couleur courante.
			if (enColisionCouleurCourante(x, y) || _estOuvert) {
				_estOuvert = !_estOuvert;
			}
		}

		return false;
	}

	/**
	 * Index 0 is the top right cell. Indexes increase leftward in rows of 3, and rows go downward.
	 * With 70-pixel cells at 500, 300, a touch at 460, 280 gives index 1.
	 */
	private int enColisionCouleurs(float x, float y) {
		int index;
		int hauteur;
		int largeur;

		// S'il n'y a pas de collision.
		if (y > _position.y || y < _position.y - _HAUTEUR_SELECTION * 3 || x > _position.x + _LARGEUR_SELECTION
				|| x < _position.x - _LARGEUR_SELECTION * 2) {
			index = -1;
		}
		// On détermine l'index de collision selon la position du touché. 
		else {
			// Row is 0 at the bottom and 2 at the top. The cast truncates toward zero, so the
			// column is -1 for the right cell and -3 for the left. In the example, 190/70 gives 2
			// and -180/70 gives -2.
			hauteur = (int) ((y - _position.y + _HAUTEUR_SELECTION * 3) / _HAUTEUR_SELECTION);
			largeur = (int) ((x - _position.x - _LARGEUR_SELECTION * 2) / _LARGEUR_SELECTION);

			System.out.println(hauteur);

			// For the example, (1 - 2) * 3 + (3 + 2 - 1) = 1. Touches on a cell's padding map to
			// that cell. A touch exactly on the top edge gives row 3 and a negative index, which
			// input treats as a miss.
			index = ((1 - hauteur) * 3) + ((3 - largeur) - 1);

			// Cette condition sert à ce que le rectangle padding ne réagisse pas au touché.
			if (index >= _NB_COULEURS) {
				index = -1;
			}
		}

		return index;
	}

	// Regarde si le touché est bel et bien sur la couleur courante.
	private boolean enColisionCouleurCourante(float x, float y) {
		boolean estTouche = false;

		// The hit area covers the swatch and the 155-wide strip to its left that holds the car and
		// the color band.
		if (x >= _position.x - _LARGEUR_COULEUR_COURANTE && x <= _position.x + _LARGEUR && y >= _position.y
				&& y <= _position.y + _HAUTEUR) {
			estTouche = true;
		}

		return estTouche;
	}

	// Dessine les couleurs si l'objet et les couleurs sont visibles par le joueur.
	@Override
	public void dessiner(SpriteBatch pBatcher) {
		if (_estVisible) {
			// Dessine le fond noir de la case de la couleur courante.
			pBatcher.draw(Assets.noir, _position.x, _position.y, _LARGEUR,
			      _HAUTEUR);

			// The grid background extends two cells left of and three cells below the swatch. The
			// previous alpha is restored before drawing the cells.
			if (_estOuvert) {
				float alphaTemp = pBatcher.getColor().a;
				pBatcher.setColor(1, 1, 1, 0.9f);
				pBatcher.draw(Assets.noir, _position.x - _LARGEUR_SELECTION * 2,
				      _position.y - _HAUTEUR_SELECTION * 3, _LARGEUR_SELECTION * 3,
				      _HAUTEUR_SELECTION * 3);

				pBatcher.setColor(1, 1, 1, alphaTemp);

				// This layout must match enColisionCouleurs. The column moves left and the row
				// moves down as the index grows.
				for (int compteur = 0; compteur < _NB_COULEURS; compteur++) {
					int decalageY = ((compteur / 3) * -_HAUTEUR_SELECTION)
					      - _HAUTEUR_SELECTION;
					int decalageX = - ((compteur % 3) * _LARGEUR_SELECTION);
					pBatcher.draw(getTextureRegionSelonIndexCouleur(compteur), _position.x
					      + _PADDING + decalageX, _position.y + _PADDING + decalageY,
					      _LARGEUR_SELECTION - (_PADDING * 2), _HAUTEUR_SELECTION
					            - (_PADDING * 2));
				}
			}

			dessinerDecortCouleurCourante(pBatcher);
		}
	}

	// Dessine le décort de la couleur courante.
	// Dessine l'auto, la bande de couleurs et le rectangle de substitution d'ombre du jeu. (Bandes
	// noirs)
	private void dessinerDecortCouleurCourante(SpriteBatch pBatcher) {
		TextureRegion couleurCourante = null;
		TextureRegion autoCourante = null;
		
		// Indexes 0 to 8 must map to the same colors as getTextureRegionSelonIndexCouleur, so the
		// swatch matches the picked cell. Any other value leaves both regions null.
		switch (_indexCouleurCourante) {
		case 0:
			couleurCourante = Assets.rouge;
			autoCourante = Assets.rougeAuto;
			break;
		case 1:
			couleurCourante = Assets.bleu;
			autoCourante = Assets.bleuAuto;
			break;
		case 2:
			couleurCourante = Assets.lime;
			autoCourante = Assets.limeAuto;
			break;
		case 3:
			couleurCourante = Assets.orange;
			autoCourante = Assets.orangeAuto;
			break;
		case 4:
			couleurCourante = Assets.rose;
			autoCourante = Assets.roseAuto;
			break;
		case 5:
			couleurCourante = Assets.turquoise;
			autoCourante = Assets.turquoiseAuto;
			break;
		case 6:
			couleurCourante = Assets.mauve;
			autoCourante = Assets.mauveAuto;
			break;
		case 7:
			couleurCourante = Assets.jaune;
			autoCourante = Assets.jauneAuto;
			break;
		case 8:
			couleurCourante = Assets.foret;
			autoCourante = Assets.foretAuto;
			break;
		}

		// Dessine le rectangle de la couleur courante.
		pBatcher.draw(couleurCourante, _position.x + _PADDING, _position.y
				+ _PADDING, _LARGEUR - _PADDING * 2, _HAUTEUR - _PADDING * 2);
		
		// Dessine l'image de l'auto à côté du rectangle couleur courante.
		pBatcher.draw(autoCourante, _position.x - _LARGEUR_COULEUR_COURANTE
				/ 2 - _LARGEUR_AUTO / 2, _position.y + 3, _LARGEUR_AUTO,
				_HAUTEUR_AUTO);

		// Dessine la bande de couleur sous l'image de la couleur courante.
		pBatcher.draw(couleurCourante, _position.x - _LARGEUR_COULEUR_COURANTE,
				_position.y + _PADDING, _LARGEUR_COULEUR_COURANTE, 1);

		// Dessine le rectangle noir de substitution d'ombre sous la couleur courante.
		pBatcher.draw(Assets.noir, _position.x - _LARGEUR_COULEUR_COURANTE,
				_position.y, _LARGEUR_COULEUR_COURANTE, _PADDING);
	}

	// Retourne la texture de la couleur selon son index.
	private TextureRegion getTextureRegionSelonIndexCouleur(int pIndexCouleur) {
		TextureRegion couleur = null;
		switch (pIndexCouleur) {
		case 0:
			couleur = Assets.rouge;
			break;
		case 1:
			couleur = Assets.bleu;
			break;
		case 2:
			couleur = Assets.lime;
			break;
		case 3:
			couleur = Assets.orange;
			break;
		case 4:
			couleur = Assets.rose;
			break;
		case 5:
			couleur = Assets.turquoise;
			break;
		case 6:
			couleur = Assets.mauve;
			break;
		case 7:
			couleur = Assets.jaune;
			break;
		case 8:
			couleur = Assets.foret;
			break;
		}

		return couleur;
	}

	public int getIndexCouleur() {
		return _indexCouleurCourante;
	}

	public void fermer() {
		_estOuvert = false;
	}

	public boolean estVisible() {
		return _estVisible;
	}

	public void setVisible(boolean pEstVisible) {
		_estVisible = pEstVisible;
	}

	@Override
	public void traduire() {}

	/**
	 * Expects 0 to 8, the only indexes the drawing code maps.
	 */
	public void setIndexCouleur(int pCouleurIndex) {
		_indexCouleurCourante = pCouleurIndex;
	}

	@Override
	public void dessiner(SpriteBatch pBatcher, int pDecalageX, int pDecalageY) {}
}
