package modele;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.Observable;
import java.util.Observer;

import vue.ObjetAnime;

/**
 * Contrôleur qui gère la progression d'une équipe pour le dessin du score.
 * 
 */
public class ProgressionEquipe implements Observer {
	
	/**
	 *  Vitesse de déplacement en pixels par cycle
	 */
	private final int _TICK_DEPLACEMENT = 1;
	
	/**
	 * Incrément de grosseur à appliquer lorsqu'il y a une action de grossir
	 */
	private final float _TICK_GROSSIEMENT = 0.02f;
	
	/**
	 * Grosseur max
	 */
	private final float _MAX_GROSSEUR = 1.2f;
	
	/**
	 * Grosseur min
	 */
	private final float _MIN_GROSSEUR = 1.0f;

	/**
	 * Nombre de points de l'équipe.
	 */
	int _nbPoints;
	
	/**
	 * Position X désirée de dessin de la voiture
	 */
	private int _destinationX;
	
	/**
	 * Identifie si le véhicule est présentement en agrandissement
	 */
	private boolean _enAgrandissement;
	
	/**
	 * Identifie si le véhicule est présentement en réduction
	 */
	private boolean _enReduction;
	
	/**
	 * Grosseur de la piste dessinée
	 */
	private int _largeurPiste;
	
	/*
	 * Objet animé pour la visualisation de la voiture
	 */
	private ObjetAnime _voiture;

	/**
	 * Construit la progression de l'équipe.
	 * 
	 * @param pEquipe Équipe pour laquelle on gère la progression.
	 */
	public ProgressionEquipe(Equipe pEquipe,  float pX,  float pY, float pLargeur, float pHauteur, int pLargeurPiste) {
		super();
		
		// The value -1 means no move is pending, and update() skips movement while it holds.
		_destinationX = -1;
		_enAgrandissement = false;
		_enReduction = false;
		_largeurPiste = pLargeurPiste;
		
		_voiture = new ObjetAnime(pEquipe.getTextureVoiture(), pX, pY, pLargeur, pHauteur);
		
		// The team keeps this object as an observer, so every point notification from the team
		// reaches update(Observable, Object).
		pEquipe.addObserver(this);
		_nbPoints = 0;
	}
	
	/**
	 *  Méthode appelée à chaque cycle de vie dans la boucle du jeu.
	 */
	public void update() {
		
		// Déplacement vers la destination
		if (_destinationX != -1)
		{
			// Movement only goes rightward. If the destination is left of the car, the check below
			// passes on the first tick and the car snaps to it.
			_voiture.deplacerX(_TICK_DEPLACEMENT);
			if(!Options.getInstance().animationAutreOn()) {
				// With these animations off, the large step reaches the destination in a single
				// tick, and the clamp below sets the exact position.
				_voiture.deplacerX(10000);
			}
			
			if (_voiture.getX() >= _destinationX)
			{
				_voiture.setX(_destinationX);
				_destinationX = -1;
			}
		}
		
		// Gestion du grossissement
		if (_enAgrandissement)
		{
			_voiture.setFacteurGrossissement(_voiture.getFacteurGrossissement() + _TICK_GROSSIEMENT);
			if(!Options.getInstance().animationAutreOn()) {
				// This is the same shortcut for scaling: the 1000 jump crosses the bound at once
				// and the clamp restores the exact size.
				_voiture.setFacteurGrossissement(_voiture.getFacteurGrossissement() + 1000.0f);
			}
			if (_voiture.getFacteurGrossissement() >= _MAX_GROSSEUR)
			{
				_voiture.setFacteurGrossissement(_MAX_GROSSEUR);
				_enAgrandissement = false;
			}
		}
		else if (_enReduction)
		{
			_voiture.setFacteurGrossissement(_voiture.getFacteurGrossissement() - _TICK_GROSSIEMENT);
			if(!Options.getInstance().animationAutreOn()) {
				_voiture.setFacteurGrossissement(_voiture.getFacteurGrossissement() - 1000.0f);
			}
			
			if (_voiture.getFacteurGrossissement() <= _MIN_GROSSEUR)
			{
				_voiture.setFacteurGrossissement(_MIN_GROSSEUR);
				_enReduction = false;
			}
		}
	}

	/**
	 * Appelé lorsque l'équipe a marqué des points. Sauvegarde le nombre de points et ajuste
	 * la position d'affichage.
	 */
	@Override
	public void update(Observable obs, Object arg) {
		// arg must be an Integer holding the team's total points, or the cast fails. If the total
		// is unchanged, the car stays where it is.
		int nouveauPoints = ((Integer)arg).intValue();
		
		if (_nbPoints != nouveauPoints)
		{
			_nbPoints = nouveauPoints;
			
			_destinationX = calculerPosition(nouveauPoints);
		}
	}

	/**
	 * This follows the same path as the observer update, for callers that supply the points
	 * directly.
	 */
	public void updateManuel(int nouveauPoints) {
		if (_nbPoints != nouveauPoints)
		{
			_nbPoints = nouveauPoints;
			
			_destinationX = calculerPosition(nouveauPoints);
		}
	}
	
	/**
	 * Calcule la nouvelle position d'affichage de la voiture.
	 *  
	 * @param pPoints Nouveaux points à considérer pour le calcul.
	 * 
	 * @return La position en X d'affichage
	 */
	private int calculerPosition(int pPoints) {
		
		// 1000 points spans the full track width. For a track of 600, 500 points gives position
		// 300 and x = 400 - 300 + 300 - 32 = 368, while 0 points gives 68. Totals above 1000 put
		// the car past the track end.
		int position =  (int)(((float)pPoints / Partie._NB_BORNES) * _largeurPiste);
		
		return (800/2) - (_largeurPiste/2) + position - 32;
	}
	
	/**
	 * Dessine l'image sur le dessin en paramètre.
	 * 
	 * @param pBatcher Dessin qui sera modifié.
	 */
	public void dessiner(SpriteBatch pBatcher) {
		_voiture.dessiner(pBatcher);
	}


	/**
	 * Déclenche le rapetissement de la voiture
	 */
	public void reduire()
	{
		// The two flags are exclusive, so starting one animation cancels the other mid-way.
		_enAgrandissement = false;
		_enReduction = true;
	}
	
	/**
	 * Déclenche le grossissement de la voiture
	 */
	public void agrandir()
	{
		_enReduction = false;
		_enAgrandissement = true;
	}
	
}
