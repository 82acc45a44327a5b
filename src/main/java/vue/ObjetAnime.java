package vue;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.alnevel.superjumper.Assets;

import utilitaires.Res;

/**
 * Objet animé.
 */
public class ObjetAnime extends Objet {
	
	// Données membres privées.
	
	private boolean _move = false;
	/**
	 * Current frame within one facing direction, always kept in 0.._nbImages-1 by update();
	 * dessiner maps it into the full _images array.
	 */
	private int _indexImage = 0;
	private int _tick = 0;
	private boolean _versLaDroite = true;
	private float _facteurGrossissement = 1.0f;
	private float _facteurVitesse = 1.0f;
	private String _texte = "";
	private Boolean _autoSizeLabel = false;
	private Vector2 _position;
	private Rectangle _bounds;
	private TextureRegion[] _images;
	/**
	 * Frames for each direction sit side by side in one strip, so the left-facing frames are the
	 * right-facing ones read backwards (see dessiner).
	 */
	private int _nbImages; // nombre d'images pour UN sens de l'image. ATTENTION : Ne pas confondre avec le nombre total d'images dans _images, en effet, _images contient l'images vers la gauche ET l'image vers la droite ==> nb total d'images = _nbImages * 2
	
	//******************* Constructeurs / Destructeur ****************************
	/**
	 * Constructeur de ObjetAnime avec une seule image au lieu d'une portion d'images.
	 * @param pTextureRegion L'image qui sera utilisé pour dessiner cet ObjetAnime.
	 * @param pX La position X de l'ObjetAnime.
	 * @param pY La position Y de l'ObjetAnime.
	 * @param pWidth La largeur de l'objet.
	 * @param pHeight La hauteur de l'objet.
	 */
	public ObjetAnime(TextureRegion pTextureRegion, float pX, float pY, float pWidth, float pHeight) {
		// Initialisation des variables membres
		_position = new Vector2(pX, pY);
		// Unlike the other constructors, nothing passes through Res here, so the coordinates and
		// size are used exactly as given.
		_bounds = new Rectangle(pX, pY, pWidth, pHeight);
		_images = new TextureRegion[2];
		_nbImages = 1;
		// Remplissage du tableau d'image.
		for(int compteurImage = 0; compteurImage < 2; compteurImage++) {
			// Both direction slots share the same region, so versLaGauche has no visible effect
			// for this object.
			_images[compteurImage] = pTextureRegion;
		}
	}
	
	/**
	 * Constructeur de ObjetAnime.
	 * @param pImgPath Chemin d'acces de l'image.
	 * @param pX Position X de l'ObjetAnime.
	 * @param pY Position Y de l'ObjetAnime.
	 * @param pWidth Largeur de l'objet.
	 * @param pHeight Hauteur de l'objet.
	 * @param pXPortionImage Position X de la portion de l'image a decouper.
	 * @param pYPortionImage Position Y de la portion de l'image a decouper.
	 * @param pWidthPortionImage Largeur de la portion de l'image a decouper.
	 * @param pHeightPortionImage Hauteur de la portion de l'image a decouper.
	 */
	public ObjetAnime(String pImgPath, float pX, float pY, float pWidth, float pHeight, int pXPortionImage, int pYPortionImage, int pWidthPortionImage, int pHeightPortionImage) {
		// Resize
		float x = Res.cwf(pX);
		// Width and height go through Res.chf while x goes through Res.cwf; any layout built on
		// this object relies on these exact conversions.
		float y = Res.chf(pY);
		float boundsWidth = Res.chf(pWidth);
		float boundsHeight = Res.chf(pHeight);
		int portionX = Res.chf(pXPortionImage);
		int portionY = Res.chf(pYPortionImage);
		int portionWidth = Res.chf(pWidthPortionImage);
		int portionHeight = Res.chf(pHeightPortionImage);
		
		// Initialisation des variables membres
		_position = new Vector2(x, y);
		_bounds = new Rectangle(x, y, boundsWidth, boundsHeight);
		Texture quartier = Assets.loadTexture(pImgPath);
		_images = new TextureRegion[2];
		_nbImages = 1;
		// Remplissage du tableau d'image.
		for(int compteurImage = 0; compteurImage < 2; compteurImage++) {
			// Navigue sur l'image pour posisitonner les images selon chaque portion du quartier
			_images[compteurImage] = new TextureRegion(quartier, portionWidth * compteurImage + portionX, portionY, portionWidth, portionHeight);
		}
	}
	
	/**
	 * Constructeur de ObjetAnime pour les images qui sont repetees plusieures fois.
	 * @param pImgPath Chemin d'acces de l'image.
	 * @param pX Position X de l'ObjetAnime.
	 * @param pY Position Y de l'ObjetAnime.
	 * @param pWidth Largeur de l'objet.
	 * @param pHeight Hauteur de l'objet.
	 * @param pXPortionImage PositionX de la portion de l'image a decouper.
	 * @param pYPortionImage Position Y de la portion de l'image a decouper.
	 * @param pWidthPortionImage Largeur de la portion de l'image a decouper.
	 * @param pHeightPortionImage Hauteur de la portion de l'image a decouper.
	 * @param pNbRepeat Le nombre de repetition vers UNE direction.
	 */
	public ObjetAnime(String pImgPath, float pX, float pY, float pWidth, float pHeight, int pXPortionImage, int pYPortionImage, int pWidthPortionImage, int pHeightPortionImage, int pNbRepeat) {
		// Resize
		float x = Res.cwf(pX);
		float y = Res.chf(pY);
		float boundsWidth = Res.chf(pWidth);
		float boundsHeight = Res.chf(pHeight);
		int portionX = Res.chf(pXPortionImage);
		int portionY = Res.chf(pYPortionImage);
		int portionWidth = Res.chf(pWidthPortionImage);
		int portionHeight = Res.chf(pHeightPortionImage);
		
		// Initialisation des variables membres
		_position = new Vector2(x, y);
		_bounds = new Rectangle(x, y, boundsWidth, boundsHeight);
		Texture quartier = Assets.loadTexture(pImgPath);
		// pNbRepeat must be at least 1: with 0 the array is empty and dessiner would read index
		// -1.
		_images = new TextureRegion[pNbRepeat * 2];
		_nbImages = pNbRepeat;
		// Remplissage du tableau d'image.
		for(int compteurImage = 0; compteurImage < (pNbRepeat * 2); compteurImage++) {
			// Frames are read left to right across the strip, e.g. pNbRepeat 2 gives four regions
			// at portionX, +w, +2w, +3w.
			_images[compteurImage] = new TextureRegion(quartier, portionWidth * compteurImage + portionX, portionY, portionWidth, portionHeight);
		}
	}
	
	/**
	 * Methode de l'interface Somatique permettant de dessiner l'objet.
	 * @param pBatcher L'instance de SpriteBatcher utilisee pour dessiner l'objet.
	 */
	@Override
	public void dessiner(SpriteBatch pBatcher) {
		 int indexImageDessine = _indexImage;
		 
		 if(_versLaDroite == false) {
			 // Mirrors the index into the second half of the strip, e.g. with _nbImages 2, frame 0
			 // draws slot 3 and frame 1 draws slot 2.
			 indexImageDessine = (_nbImages * 2) - 1 - _indexImage;
		 }

		 // diff X/Y correspond a l'ecart que le grossissement produit par rapport a la position (position reelle) de l'objet, ainsi, pour ne pas "bouger l'objet de place", il faut enlever cet ecart.
		 float diffX = (((_bounds.width * _facteurGrossissement) - _bounds.width) / 2);
		 // Example: width 100 and factor 1.08 give diffX 4, so the image is drawn 108 wide
		 // starting 4 left of _position.x and stays centred.
		 float diffY = (((_bounds.height * _facteurGrossissement) - _bounds.height) / 2);
		 
		 // Dessin de l'image (ici, c'est la portion en indexImageDessine en anglais, pourquoi ? parce que l'image contient 4 image (index 0 a 3), si l'index demande est 2 mais que l'image ne peut pas aller vers la gauche ==> index = 1 (la portion vers la droite)
		pBatcher.draw(_images[indexImageDessine], _position.x - diffX, _position.y - diffY, _bounds.width * _facteurGrossissement, _bounds.height * _facteurGrossissement);
	}
	
	/**
	 * Same drawing as dessiner(pBatcher), shifted horizontally only; keep the three overloads in
	 * step.
	 */
	public void dessiner(SpriteBatch pBatcher, int pDecalageX) {
		 int indexImageDessine = _indexImage;
		 
		 if(_versLaDroite == false) {
			 indexImageDessine = (_nbImages * 2) - 1 - _indexImage;
		 }
		 
		 // diff X/Y correspond a l'ecart que le grossissement produit par rapport a la position (position reelle) de l'objet, ainsi, pour ne pas "bouger l'objet de place", il faut enlever cet ecart.
		 float diffX = (((_bounds.width * _facteurGrossissement) - _bounds.width) / 2);
		 float diffY = (((_bounds.height * _facteurGrossissement) - _bounds.height) / 2);
		
		 // Dessin de l'image (ici, c'est la portion en indexImageDessine en anglais, pourquoi ? parce que l'image contient 4 image (index 0 a 3), si l'index demande est 2 mais que l'image ne peut pas aller vers la gauche ==> index = 1 (la portion vers la droite)
		pBatcher.draw(_images[indexImageDessine], pDecalageX + _position.x - diffX, _position.y - diffY, _bounds.width * _facteurGrossissement, _bounds.height * _facteurGrossissement);
	}
	
	/**
	 * Same drawing as dessiner(pBatcher), shifted by both offsets.
	 */
	@Override
	public void dessiner(SpriteBatch pBatcher, int pDecalageX, int pDecalageY) {
		 int indexImageDessine = _indexImage;
		 
		 if(_versLaDroite == false) {
			 indexImageDessine = (_nbImages * 2) - 1 - _indexImage;
		 }

		 // diff X/Y correspond a l'ecart que le grossissement produit par rapport a la position (position reelle) de l'objet, ainsi, pour ne pas "bouger l'objet de place", il faut enlever cet ecart.
		 float diffX = (((_bounds.width * _facteurGrossissement) - _bounds.width) / 2);
		 float diffY = (((_bounds.height * _facteurGrossissement) - _bounds.height) / 2);
		
		 // Dessin de l'image (ici, c'est la portion en indexImageDessine en anglais, pourquoi ? parce que l'image contient 4 image (index 0 a 3), si l'index demande est 2 mais que l'image ne peut pas aller vers la gauche ==> index = 1 (la portion vers la droite)
		pBatcher.draw(_images[indexImageDessine], pDecalageX + _position.x - diffX, pDecalageY + (_position.y - diffY), _bounds.width * _facteurGrossissement, _bounds.height * _facteurGrossissement);
	}
	
	/**
	 * Traduit le texte. (Methode de l'interface Somatique)
	 */
	@Override
	public void traduire() {
		// Rien
	}
	
	/**
	 * Renvoie une propriete de type Rectangle pour evaluer les collisions. Prend en compte la dimension du perso.
	 * @return La propriete Rectangle pour evaluer les collisions.
	 */
	public Rectangle getRectangleColision() {
		// Y is flipped against Res.cw(480): a box at y 0 with height h gets Res.cw(480) - h. The
		// scale factor is ignored here, unlike enColision.
		return new Rectangle(_position.x, Res.cw(480) - _position.y - _bounds.height, _bounds.width, _bounds.height);
	}
	
	/**
	 * Permet d'attribuer une position X a l'ObjetAnime.
	 * @param pPositionX Position du personnage
	 */
	public void setX(int pPositionX) {
		// Takes an unscaled coordinate, while getX returns the stored scaled value, so feeding
		// getX back into setX applies Res.cw twice.
		_position.x = Res.cw(pPositionX);
	}
	
	/**
	 * Permet d'attribuer une position Y a l'ObjetAnime.
	 * @param pPositionY Position Y
	 */
	public void setY(int pPositionY) {
		// Same as setX: the argument is unscaled and getY returns the scaled value.
		_position.y = Res.ch(pPositionY);
	}
	
	/**
	 * Permet de retourner la position X de l'ObjetAnime.
	 * @return la position X de l'Objet
	 */
	public float getX() {
		return this._position.x;
	}
	
	/**
	 * Permet de retourner la position Y de l'ObjetAnime.
	 * @return la position Y de l'objet
	 */
	public float getY() {
		return this._position.y;
	}
	
	/**
	 * Demarre
	 */
	public void start() {
		_move = true;
	}
	
	/**
	 * Arrête.
	 */
	public void stop() {
		_move = false;
		// Resetting the counter and the frame makes the next start() begin on frame 0 with a full
		// delay.
		_tick = 0;
		_indexImage = 0;
	}
	
	/**
	 * Logique de l'objet. Gere la navigation dans l'image du perso.
	 */
	public void update() {
		// Logique du perso.
		if(_move || (_indexImage != 0)) {
			// Animation keeps running while the frame is not back to 0, so it always finishes its
			// cycle.
			_tick++;
			// The frame advances on every 6th call, because _tick must climb past 5.
			if(_tick > 5) {
				_tick = 0;
				_indexImage ++;
				if(_indexImage >= _nbImages) {
					_indexImage = 0;
				}
			}
		}
	}
	
	/**
	 * Deplace l'objet le long de l'axe X.
	 * @param pDeltaDeplacementX Le delta de deplacement.
	 */
	public void deplacerX(int pDeltaDeplacementX) {
		// Cast truncates toward zero, e.g. 3 * 0.5 gives 1 and 1 * 0.4 gives 0.
		int deplacement = (int)(pDeltaDeplacementX * _facteurVitesse);
		// Petite logique pour eviter que la vitesse fasse 0 meme s'il y a un deplacement (par ex : tu veux 1 de deplacement avec facteur de vit. de  0.4, le resultat est 0.4, meme s'il y a un déplacement, il sera invisibles)
		if(deplacement < 1 && deplacement > -1) {
			// A product that truncates to 0 becomes a move of 1 in the delta's direction; a zero
			// delta stays 0.
			deplacement = Integer.signum(pDeltaDeplacementX);
		}
		_bounds.x += deplacement;
		_position.x+= deplacement;
	}
	
	/**
	 * Deplace l'objet le long de l'axe Y.
	 * @param pDeltaDeplacementY Le delta de deplacement.
	 */
	public void deplacerY(int pDeltaDeplacementY) {
		int deplacement = (int)(pDeltaDeplacementY * _facteurVitesse);
		// Petite logique pour eviter que la vitesse fasse 0 meme s'il y a un deplacement (par ex : tu veux 1 de deplacement avec facteur de vit. de  0.4, le resultat est 0.4, meme s'il y a un déplacement, il sera invisibles)
		if(deplacement < 1 && deplacement > -1) {
			deplacement = Integer.signum(pDeltaDeplacementY);
		}
		_bounds.y += deplacement;
		_position.y+= deplacement;
	}
	
	/**
	 * L'objet regarde vers la droite.
	 */
	public void versLaDroite() {
		_versLaDroite = true;
	}
	
	/**
	 * L'objet regarde vers la gauche.
	 */
	public void versLaGauche() {
		_versLaDroite = false;
	}

	/**
	 * Obtenir le facteur de grossissement.
	 * @return Facteur de grossissement.
	 */
	public float getFacteurGrossissement() {
		return _facteurGrossissement;
	}

	/**
	 * Set le facteur de grossissement de l'objet.
	 * @param pFacteurGrossissement Nouveau facteur.
	 */
	public void setFacteurGrossissement(float pFacteurGrossissement) {
		// Affects drawing, getLargeur, getHauteur and enColision only; _bounds and
		// getRectangleColision keep the unscaled size.
		this._facteurGrossissement = pFacteurGrossissement;
	}
	
	/**
	 * Obtenir le facteur de vitesse de l'objet.
	 * @return Le facteur de vitesse de l'objet.
	 */
	public float getFacteurVitesse() {
		return _facteurVitesse;
	}
	
	/**
	 * Set le facteur de vitesse de l'objet.
	 * @param pFacteurVitesse Nouveau facteur de vitesse.
	 */
	public void setFacteurVitesse(float pFacteurVitesse) {
		this._facteurVitesse = pFacteurVitesse;
	}
	
	/**
	 * Detecte s'il y a il y a une collision avec un objet aux coordonnees specifies.
	 * @param pX Coordonnee X de l'objet similaire.
	 * @param pY Coordonnee Y de l'objet similaire.
	 * @param pInverse Inverser le Y.
	 * @return Vrai, s'il y a collision avec l'objet similaire.
	 */
	public boolean enColision(float pX, float pY, boolean pInverse) {
		// Logique
		boolean leRet = false;
		
 		// With pInverse true the point is tested as given. Otherwise pY is flipped against
 		// MillesBornes.HEIGHT first.
 		if(pInverse) {
 			// Hit box grows from the bottom-left corner with the factor, while dessiner grows the
 			// image around its centre.
 			Rectangle leBounds = new Rectangle(_position.x, _position.y, (_bounds.width * getFacteurGrossissement()), (_bounds.height * getFacteurGrossissement()));
 			leRet = leBounds.contains(pX, pY);
 		}
 		else { 
 			Rectangle leBounds = new Rectangle(_position.x, _position.y, (_bounds.width * getFacteurGrossissement()), (_bounds.height * getFacteurGrossissement()));
 			leRet = leBounds.contains(pX, MillesBornes.HEIGHT - pY);
 		}
		
		return leRet;
	}

	/**
	 * Donne la largeur de l'ObjetAnime
	 * @return La largeur du perso
	 */
	public float getLargeur() {
		return this._bounds.width * _facteurGrossissement;
	}

	/**
	 * Donne la hauteur de l'ObjetAnime
	 * @return La hauteur du perso
	 */
	public float getHauteur() {
		return this._bounds.height * _facteurGrossissement;
	}

	
}
