package vue;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.alnevel.superjumper.Assets;

import java.util.Observable;

import modele.Carte;
import modele.CustomPoint;

import utilitaires.Res;

/**
 * Draw pile and discard pile side by side at _position. Touches become "PIGER_CARTE" or
 * "DISCARTER_CARTE" messages to observers.
 */
public class PilesCentre extends Observable {

	private Carte _cartePrecedenteDiscarte;
	private final int _DIMENSION_CARTES = Res.ch(64);
	private final int _MARGE_ENTRE_CARTES = Res.ch(8);
	private final int _MARGE_DISCARTE = Res.ch(15);
	/**
	 * Set on every toucher call. It is false after a touch on the discard pile alone.
	 */
	private boolean _derniereToucheEstPige = false;
	private CustomPoint _position;

	public PilesCentre(CustomPoint pPosition)
	{
		_position = new CustomPoint(Res.cw(pPosition.x),Res.ch(pPosition.y));
		// Observable delivers only while its changed flag is set, and it clears the flag on
		// delivery. The flag is still clear here and no observer can be registered yet, so this
		// sends nothing. The setChanged after it arms the next message.
		notifyObservers("CREATION");
		setChanged();
	}
	
	/**
	 * pGrosseurPileSur10 shifts the edge strip under the draw pile downward, so a larger value
	 * shows a thicker pile. When the discard pile is not empty, pCarteDessusPileDiscarte must be
	 * non-null. Its card is shown if visible, else the previous discarded card, else the empty
	 * placeholder.
	 */
	public void dessiner(SpriteBatch pBatcher,Carte pCarteDessusPileDiscarte, boolean pPileDiscarteEstVide,int pGrosseurPileSur10, boolean pEstVide)
	{
		// Dessiner la pile pige
		if(pEstVide)
			pBatcher.draw(Assets.carteEnversVide, _position.x,_position.y,_DIMENSION_CARTES,_DIMENSION_CARTES);
		else
		{
			pBatcher.draw(Assets.hauteurCartePile, _position.x,_position.y-pGrosseurPileSur10,_DIMENSION_CARTES,Res.ch(20));
			pBatcher.draw(Assets.carteEnvers, _position.x,_position.y,_DIMENSION_CARTES,_DIMENSION_CARTES);
		}
		
		// Dissiner la pile discarte
		if(pPileDiscarteEstVide == false && (getCartePrecedenteDiscarte() != null || pCarteDessusPileDiscarte.estVisible()))
		{
			if(pCarteDessusPileDiscarte.estVisible())
				pBatcher.draw(pCarteDessusPileDiscarte.getTextureRegion(), _position.x+_MARGE_ENTRE_CARTES+_DIMENSION_CARTES,_position.y,_DIMENSION_CARTES,_DIMENSION_CARTES);
			else
				pBatcher.draw(getCartePrecedenteDiscarte().getTextureRegion(), _position.x+_MARGE_ENTRE_CARTES+_DIMENSION_CARTES,_position.y,_DIMENSION_CARTES,_DIMENSION_CARTES);
		}
		else
			pBatcher.draw(Assets.pileDiscarte, _position.x+_MARGE_ENTRE_CARTES+_DIMENSION_CARTES,_position.y,_DIMENSION_CARTES,_DIMENSION_CARTES); 

	}

	/**
	 * The hit box spans both piles plus _MARGE_DISCARTE on every side. A hit also runs toucher,
	 * which notifies observers.
	 */
	public boolean enColision(float x,float y)
	{
		boolean collision;
		if(x > (_position.x-_MARGE_DISCARTE) 
				&&
				x < (_position.x+_MARGE_DISCARTE+_DIMENSION_CARTES*2+_MARGE_ENTRE_CARTES) 
				&& 
				y < (_position.y+_DIMENSION_CARTES+_MARGE_DISCARTE) && y > (_position.y-_MARGE_DISCARTE))
			collision = true; 
		else
			collision = false; 

		if(collision)
			toucher(x,y);

		return collision;
	}

	/**
	 * Same box as enColision, but without touching or notifying.
	 */
	public boolean enColisionLargePourDiscarteParDrag(float x,float y)
	{
		return (x > (_position.x-_MARGE_DISCARTE) 
				&&
				x < (_position.x+_MARGE_DISCARTE+_DIMENSION_CARTES*2+_MARGE_ENTRE_CARTES) 
				&& 
				y < (_position.y+_DIMENSION_CARTES+_MARGE_DISCARTE) && y > (_position.y-_MARGE_DISCARTE));
	}

	/*
	 * Savoir si la pige ou la discarte a ete touche, 
	 * la méthode appropriée va être appelé lorgue ce sera notifié.
	 */
	public void toucher(float x,float y)
	{
		// The piles are split at the middle of the gap between them; a touch on that point
		// draws.
		boolean touchePilePige = (x > (_position.x-_MARGE_DISCARTE) 
				&&
				x <= (_position.x+_DIMENSION_CARTES+_MARGE_ENTRE_CARTES/2) 
				&& 
				y < (_position.y+_DIMENSION_CARTES+_MARGE_DISCARTE) && y > (_position.y-_MARGE_DISCARTE)); 

		boolean toucheDiscarte =  (x > (_position.x+_DIMENSION_CARTES+_MARGE_ENTRE_CARTES/2) 
				&&
				x < (_position.x+_DIMENSION_CARTES*2+_MARGE_ENTRE_CARTES+_MARGE_DISCARTE) 
				&& 
				y < (_position.y+_DIMENSION_CARTES+_MARGE_DISCARTE) && y > (_position.y-_MARGE_DISCARTE));

		_derniereToucheEstPige = touchePilePige;

		if(touchePilePige)
			piger();

		if(toucheDiscarte)
			discarter();
	}

	/*
	 * Piger une carte de la pìle de la pioche
	 */
	public void piger(){
		// Delivered because the previous message called setChanged. The call after it re-arms the
		// flag for the next message.
		notifyObservers("PIGER_CARTE");
		setChanged();
	}

	/*
	 * Discarte la carte du dessus de la pile de discarte dans celle-ci
	 */
	public void discarter(){
		notifyObservers("DISCARTER_CARTE");
		setChanged();
	}

	/*
	 * Obtenir la position de la pile de pige
	 */	
	public CustomPoint getPositionCartePilePige() {
		return _position.clone();
	}
	
	/*
	 * Obtenir la position de la pile de discarte pour savoir où placer la carte discarté par le véhicule
	 */
	public CustomPoint getPositionCartePileDiscarte() {
		// Same x as the discard card drawn in dessiner.
		return new CustomPoint(_position.x+_MARGE_ENTRE_CARTES+_DIMENSION_CARTES,_position.y);
	}

	public Carte getCartePrecedenteDiscarte() {
		return _cartePrecedenteDiscarte;
	}

	public void setCartePrecedenteDiscarte(Carte pCarte) {
		this._cartePrecedenteDiscarte = pCarte;
	}
	
	/*
	 * Savoir si la dernière touche des piles était la pile de pige ou la pile de discarte
	 */
	public boolean derniereToucheEstPige(){
		return _derniereToucheEstPige;
	}
}
