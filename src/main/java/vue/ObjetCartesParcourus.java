package vue;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.alnevel.superjumper.Assets;

import java.util.ArrayList;

import modele.CartePoints;

import utilitaires.Res;

/**
 * Objet cartes parcouru, permet de montrer sous forme graphique le nombre de cartes pointes parcourus.
 */
public class ObjetCartesParcourus {
	
	private final int _PADDING_BETWEEN = Res.ch(10);
	private final int _PADDING_LEFT = Res.ch(15);
	private final int _PADDING_DROITE = Res.ch(15);
	private final int _PADDING_EMPILE = Res.ch(8);
	private final int _DIMENSION_CARTE = Res.ch(64);
	private boolean _visible = false;
	private boolean _touche = false;
	/**
	 * Counts update() calls since montrer(); the panel turns visible on the 9th call.
	 */
	private float _tick = 0.0f;
	
	/**
	 * Update, animation slide
	 */
	public void update() {
		if(_touche) {
			_tick++;
			if(_tick > 8) {
				_visible = true;
				_touche = false;
			}
		}
	}
	
	/**
	 * Montrer
	 */
	public void montrer() {
		this._touche = true;
		this._tick = 0.0f;
	}
	
	/**
	 * Cacher
	 */
	public void cacher() {
		this._visible = false;
		this._touche = false;
	}
	
	/**
	 * Est visible?
	 * @return Vrai s'il est visible.
	 */
	public boolean estVisible() {
		return this._visible;
	}
	
	/**
	 * Dessiner l'ObjetCartesParcourus.
	 * @param pBatcher SpriteBatch.
	 * @param pLstCartesPoints La liste de cartes
	 * @param pX Position X de celle-ci
	 * @param pY Position Y
	 */
	public void dessiner(SpriteBatch pBatcher, ArrayList<CartePoints> pLstCartesPoints, int pX, int pY) {
		// Algorithme
		if(_visible) {
			// An empty list draws nothing, not even the frame.
			if(pLstCartesPoints.size() != 0) {
				ArrayList<CartePoints> lst25 = new ArrayList<>();
				ArrayList<CartePoints> lst50 = new ArrayList<>();
				ArrayList<CartePoints> lst75 = new ArrayList<>();
				ArrayList<CartePoints> lst100 = new ArrayList<>();
				ArrayList<CartePoints> lst200 = new ArrayList<>();

				int compteur;
				// On construit la liste selon la valeur en point.
				for (compteur = 0; compteur < pLstCartesPoints.size(); compteur++) {
					CartePoints courante = pLstCartesPoints.get(compteur);

					// Only values 25, 50, 75, 100 and 200 are shown; any other point value is
					// dropped.
					if (courante.getNbPoints() == 25) {
						lst25.add(courante);
					} else if (courante.getNbPoints() == 50) {
						lst50.add(courante);
					} else if (courante.getNbPoints() == 75) {
						lst75.add(courante);

					} else if (courante.getNbPoints() == 100) {
						lst100.add(courante);
					} else if (courante.getNbPoints() == 200) {
						lst200.add(courante);
					}
				}

				// One column per point value that is present, so the panel is between 1 and 5
				// columns wide.
				int nbColonneCartes = 0;
				// Nb de cartes : 
				if (lst25.size() > 0) {
					nbColonneCartes++;
				}
				if (lst50.size() > 0) {
					nbColonneCartes++;
				}
				if (lst75.size() > 0) {
					nbColonneCartes++;
				}
				if (lst100.size() > 0) {
					nbColonneCartes++;
				}
				if (lst200.size() > 0) {
					nbColonneCartes++;
				}

				int epaisseurBordure = 3;
				// Longueur de la fenetre
				int largeur = (_DIMENSION_CARTE * nbColonneCartes) + _PADDING_LEFT + _PADDING_DROITE + (_PADDING_BETWEEN * (nbColonneCartes - 1));
				// On x y start 
				int x = pX - largeur / 2;
				// Panel is centred on pX and placed 30 above pY.
				int y = pY + 30;
				// Petite logique pour que l'objet ne sorte pas de l'ecran.
				if (x + largeur >= Res.cw(700)) {
					// Keeps the right edge at Res.cw(700) at most; the left clamp applies only
					// when the right one does not.
					x = Res.cw(700) - (largeur);
				} else if (x < 100) {
					x = 100;
				}

				// On calcul la hauteur min par rapport a la liste avec
				// le plus gros nombre de cartes.
				int epaisseurMax = 0;
				if (lst25.size() > 0) {
					if (lst25.size() > epaisseurMax) {
						epaisseurMax = lst25.size();
					}
				}
				if (lst50.size() > 0) {
					if (lst50.size() > epaisseurMax) {
						epaisseurMax = lst50.size();
					}
				}
				if (lst75.size() > 0) {
					if (lst75.size() > epaisseurMax) {
						epaisseurMax = lst75.size();
					}
				}
				if (lst100.size() > 0) {
					if (lst100.size() > epaisseurMax) {
						epaisseurMax = lst100.size();
					}
				}
				if (lst200.size() > 0) {
					if (lst200.size() > epaisseurMax) {
						epaisseurMax = lst200.size();
					}
				}
				// Tallest stack sets the height, e.g. 3 cards give Res.ch(80) + 2 * _PADDING_EMPILE.
				int hauteur = Res.ch(80) + ((epaisseurMax - 1) * _PADDING_EMPILE);

				// Preparation pour le fond
				float alphaTemp = pBatcher.getColor().a;
				pBatcher.setColor(1.0f, 1.0f, 1.0f, 0.9f);

				// Dessin du fond.
				pBatcher.draw(Assets.noir, x, y, largeur, hauteur);

				// Ne pas oublier de remettre a blanc.
				pBatcher.setColor(1.0f, 1.0f, 1.0f, 1.0f);

				// Column position; it only advances for values that are present, so columns never
				// leave gaps.
				int index = 0;
				// On dessine tanque sa doit etre dessine
				// Liste des 25
				if (lst25.size() > 0) {
					// Drawn from the top of the stack down, so lower cards are painted over higher
					// ones. Every card uses the first card's image.
					for (compteur = lst25.size() - 1; compteur >= 0; compteur--) {
						pBatcher.draw(lst25.get(0).getTextureRegion(), _PADDING_LEFT + x + ((_PADDING_BETWEEN + _DIMENSION_CARTE) * index), y + 8 + (_PADDING_EMPILE * compteur), _DIMENSION_CARTE, _DIMENSION_CARTE);
						// Every card except the top one gets the top-border overlay.
						if (compteur < lst25.size() - 1) {
							pBatcher.draw(Assets.bordureHautCartePoints, _PADDING_LEFT + x + ((_PADDING_BETWEEN + _DIMENSION_CARTE) * index), y + 8 + (_PADDING_EMPILE * compteur), _DIMENSION_CARTE, _DIMENSION_CARTE);
						}
					}
					index++;
				}

				if (lst50.size() > 0) {
					for (compteur = lst50.size() - 1; compteur >= 0; compteur--) {
						pBatcher.draw(lst50.get(0).getTextureRegion(), _PADDING_LEFT + x + ((_PADDING_BETWEEN + _DIMENSION_CARTE) * index), y + 8 + (_PADDING_EMPILE * compteur), _DIMENSION_CARTE, _DIMENSION_CARTE);
						if (compteur < lst50.size() - 1) {
							pBatcher.draw(Assets.bordureHautCartePoints, _PADDING_LEFT + x + ((_PADDING_BETWEEN + _DIMENSION_CARTE) * index), y + 8 + (_PADDING_EMPILE * compteur), _DIMENSION_CARTE, _DIMENSION_CARTE);
						}
					}
					index++;
				}

				if (lst75.size() > 0) {
					for (compteur = lst75.size() - 1; compteur >= 0; compteur--) {
						pBatcher.draw(lst75.get(0).getTextureRegion(), _PADDING_LEFT + x + ((_PADDING_BETWEEN + _DIMENSION_CARTE) * index), y + 8 + (_PADDING_EMPILE * compteur), _DIMENSION_CARTE, _DIMENSION_CARTE);
						if (compteur < lst75.size() - 1) {
							pBatcher.draw(Assets.bordureHautCartePoints, _PADDING_LEFT + x + ((_PADDING_BETWEEN + _DIMENSION_CARTE) * index), y + 8 + (_PADDING_EMPILE * compteur), _DIMENSION_CARTE, _DIMENSION_CARTE);
						}
					}
					index++;
				}

				if (lst100.size() > 0) {
					for (compteur = lst100.size() - 1; compteur >= 0; compteur--) {
						pBatcher.draw(lst100.get(0).getTextureRegion(), _PADDING_LEFT + x + ((_PADDING_BETWEEN + _DIMENSION_CARTE) * index), y + 8 + (_PADDING_EMPILE * compteur), _DIMENSION_CARTE, _DIMENSION_CARTE);
						if (compteur < lst100.size() - 1) {
							pBatcher.draw(Assets.bordureHautCartePoints, _PADDING_LEFT + x + ((_PADDING_BETWEEN + _DIMENSION_CARTE) * index), y + 8 + (_PADDING_EMPILE * compteur), _DIMENSION_CARTE, _DIMENSION_CARTE);
						}
					}
					index++;
				}

				if (lst200.size() > 0) {
					for (compteur = lst200.size() - 1; compteur >= 0; compteur--) {
						pBatcher.draw(lst200.get(0).getTextureRegion(), _PADDING_LEFT + x + ((_PADDING_BETWEEN + _DIMENSION_CARTE) * index), y + 8 + (_PADDING_EMPILE * compteur), _DIMENSION_CARTE, _DIMENSION_CARTE);
						if (compteur < lst200.size() - 1) {
							pBatcher.draw(Assets.bordureHautCartePoints, _PADDING_LEFT + x + ((_PADDING_BETWEEN + _DIMENSION_CARTE) * index), y + 8 + (_PADDING_EMPILE * compteur), _DIMENSION_CARTE, _DIMENSION_CARTE);
						}
					}
					index++;
				}
				// Dessin du contour.
				pBatcher.draw(Assets.blanc, x, y, largeur, epaisseurBordure); // Nord
				pBatcher.draw(Assets.blanc, x, y + hauteur - epaisseurBordure, largeur, epaisseurBordure); // Sud
				pBatcher.draw(Assets.blanc, x, y, epaisseurBordure, hauteur); // Ouest
				pBatcher.draw(Assets.blanc, x + largeur - epaisseurBordure, y, epaisseurBordure, hauteur); // Est

				// Methode de remise de l'alpha
				pBatcher.setColor(1.0f, 1.0f, 1.0f, alphaTemp);
			}
		}
	}
	
}
