package vue;

import modele.Options;

/**
 * ObjetAnime respirant :). Possibilite d'appeler setRespirant pour stopper
 * ou demarrer la respiration.
 */
public class ObjetAnimeRespirant extends ObjetAnime {
	
	// Donnees membres
	private final float _GROSSIEMENT_MAX = 1.08f;
	private final float _GROSSIEMENT_MIN = 0.98f;
	/**
	 * Step per update: going from 0.98 to 1.08 takes about 67 updates. The factor can pass either
	 * limit by up to one step before turning.
	 */
	private final float _TICK = 0.0015f;
	private boolean _ascendant = true;
	private boolean _respirant;
	
	// Constructeur
	/**
	 * Constructeur de ObjetAnimeRespirant.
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
	public ObjetAnimeRespirant(String pImgPath, float pX, float pY, float pWidth, float pHeight, int pXPortionImage, int pYPortionImage, int pWidthPortionImage, int pHeightPortionImage) {
		// Uses the single-frame-pair constructor, so Res scaling and the two-slot layout apply.
		super(pImgPath, pX, pY, pWidth, pHeight, pXPortionImage, pYPortionImage, pWidthPortionImage, pHeightPortionImage);
		// Read once at construction; a later change in the options only takes effect through
		// setRespirant.
		_respirant = Options.getInstance().animationAutreOn(); // On recupere sa configuration depuis les options
	}
	
	/**
	 * Set la respiration. Si la respiration est a faux, le facteur de grossissement
	 * sera mis a 1.
	 * @param pRespirant Vrai pour que l'objet respire.
	 */
	public void setRespirant(boolean pRespirant) {
		this._respirant = pRespirant;
		if(!pRespirant) {
			// The breathing direction is kept, so resuming continues the way it was going from
			// 1.0.
			setFacteurGrossissement(1.0f);
		}
	}
	
	// Gestion du mouvement
	
	/**
	 * Gere la respiration de l'objet (update de la boucle de jeu) en faisant
	 * varier le facteur de grossissement entre le min et le max.
	 */
	@Override
	public void update() {
		// Gestion du mouvement
		if(_respirant) {
			// Overrides the frame animation: the parent update is never called, so frames do not
			// cycle.
			if (_ascendant) {
				setFacteurGrossissement(getFacteurGrossissement() + _TICK);
				if (getFacteurGrossissement() >= _GROSSIEMENT_MAX) {
					_ascendant = false;
				}
			} else {
				setFacteurGrossissement(getFacteurGrossissement() - _TICK);
				if (getFacteurGrossissement() <= _GROSSIEMENT_MIN) {
					_ascendant = true;
				}
			}
		}
	}

	
}
