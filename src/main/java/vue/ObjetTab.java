package vue;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.alnevel.superjumper.Assets;

/**
 * ObjetTab affiche un onglet : une image entourée d'un contour, plus épais lorsque l'onglet est sélectionné.
 */
public class ObjetTab extends ObjetAnime {
	
	/**
	 * The border is 2 px when the tab is not selected and 6 px when it is.
	 */
	private final int _BORDER = 2;
	private final int _BORDER_SELECT = 6;
	private boolean _selectionner = false;
	
	/**
	 * Constructeur de la classe ObjetTab. Qui initialise les propriétés de cet objet.
	 * @param pImgPath 
	 * 		Chemin complet de l'image.
	 * @param pX
	 * 		Coordonnée X où l'image est dessinée.
	 * @param pY
	 * 		Coordonnée Y où l'image est dessinée.
	 * @param pWidth
	 * 		Largeur en pixel qu'aura l'image affichée.
	 * @param pHeight
	 * 		Hauteur en pixel qu'aura l'image affichée.
	 * @param pXPortionImage
	 * 		Position X de la portion d'image à afficher.
	 * @param pYPortionImage 
	 * 		Position Y de la portion d'image à afficher.
	 * @param pWidthPortionImage 
	 * 		Largeur en pixel de la portion d'image à afficher.
	 * @param pHeightPortionImage 
	 * 		Hauteur en pixel de la portion d'image à afficher.
	 */
	public ObjetTab(String pImgPath, float pX, float pY, float pWidth, float pHeight, int pXPortionImage, int pYPortionImage, int pWidthPortionImage, int pHeightPortionImage)
	{
		super(pImgPath, pX, pY, pWidth, pHeight, pXPortionImage, pYPortionImage, pWidthPortionImage, pHeightPortionImage);
	}
	
	/**
	 * Dessine l'image de fond puis le contour, plus épais si l'onglet est sélectionné.
	 */
	public void dessiner(SpriteBatch pBatcher)
	{
		// The image is drawn first so the border is painted over it.
		super.dessiner(pBatcher);
		
		int bordure = _BORDER;
		if(_selectionner)
		{
			bordure = _BORDER_SELECT;
		}
		// All four strips lie inside the image bounds. A selected tab therefore covers more of its
		// image instead of growing in size.
		pBatcher.draw(Assets.blanc, getX(), getY(),                                  getLargeur(), bordure);
		pBatcher.draw(Assets.blanc, getX(), getY() + getHauteur() - bordure, getLargeur(), bordure);
		pBatcher.draw(Assets.blanc, getX(), getY(),                                  bordure,  getHauteur());
		pBatcher.draw(Assets.blanc, getX() + getLargeur() - bordure,  getY(),                  bordure,  getHauteur());
	}
	
	/**
	 * Sélectionne l'onglet
	 */
	public void selectionner()
	{
		_selectionner = true;
	}
	
	/**
	 * Déselectionne l'onglet
	 */
	public void deselectionner()
	{
		_selectionner = false;
	}

}
