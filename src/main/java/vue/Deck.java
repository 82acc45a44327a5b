/*
 * Draws one team's board: a coloured background, the status and limit card slots (or empty
 * placeholders), the immunity cards with a star on each listed coup-fourré index, and a kilometre
 * label. update() is called each frame with the team's current points. A higher value starts a
 * counter animation that climbs toward it in about 25 steps. A touch goes from enColision to
 * toucher, which notifies observers with the team index unless the touch lands on the kilometre
 * label. The label instead opens the points preview through inputPointage. The getPosition methods
 * give the screen point where a played card of each type should land.
 */
package vue;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.alnevel.superjumper.Assets;

import java.util.ArrayList;
import java.util.Observable;

import modele.Carte;
import modele.CarteControle;
import modele.CarteCounter;
import modele.CarteFinLimite;
import modele.CarteGo;
import modele.CarteImmunite;
import modele.CarteLimite;
import modele.CartePoints;
import modele.CarteStop;
import modele.CustomPoint;
import modele.Options;

import utilitaires.Res;

public class Deck extends Observable{
	
	private boolean _dernierToucheEstFinDrag;
	private int _vitesseAnimation;
	/**
	 * These sizes are scaled through Res.ch and are used for hit testing and card drawing.
	 */
	private final int _LARGEUR = Res.ch(160);
	private final int _HAUTEUR = Res.ch(160);
	private final int _DIMENSION_CARTE = Res.ch(64);
	private CustomPoint _position;
	private int _indexEquipe;
	private ObjetAnime _fondDeck;
	private ObjetTexte _lblKilometres;
	private ObjetCartesParcourus _apercuCartesPoints;
	private int _nbPoints;
	private int _nbPointsMontant;
	
	public Deck(CustomPoint pPosition,int pIndexEquipe,int pIndexCouleur,int pNbPoints){
		
		_position = pPosition;
		_indexEquipe = pIndexEquipe;
		// The background is a sprite sheet of 163x163 tiles, three per row. For example, colour
		// index 4 gives column 1, row 1, so the source is at (163,163).
		_fondDeck = new ObjetAnime("data"+ Res.getStringPetit()+"/FondEquipe.png",
									 _position.x,
									 _position.y, 
									 163,
									 163,
									 (pIndexCouleur % 3) * 163,
									 (pIndexCouleur / 3) * 163, 
									 163, 
									 163);
		
		// The background and label are placed with the raw, unscaled position, because _position
		// is only replaced by its scaled form a few lines below.
		_lblKilometres = new ObjetTexte(_position.x+80+2,
										_position.y+18,
										"",
										EnumAllignement.CENTRE,
										EnumFont.KILO,
										50,
										50,
										15,
										0);
		
		_apercuCartesPoints = new ObjetCartesParcourus();
		_nbPoints = pNbPoints;
		_nbPointsMontant = pNbPoints;
		
		_lblKilometres.setSupplement(String.valueOf(pNbPoints));
		// From here on, _position holds scaled coordinates, used for hit tests, card slots and
		// drop points.
		_position = new CustomPoint(Res.cw(pPosition.x),Res.ch(pPosition.y));
		
		// java.util.Observable delivers only when its changed flag is set, and notifyObservers
		// clears it. Each setChanged placed after a notify arms the flag for the next
		// notifyObservers call.
		notifyObservers("CREATION");
		setChanged();
		
	}
	
	public void update(int pNbPoints){
		
		_apercuCartesPoints.update();
		
		// Only an increase restarts the animation; a lower value is ignored, and reset() is the
		// way back to zero.
		if (_nbPoints < pNbPoints){
			
			setNbPoint(pNbPoints);
		}
		
		if (_nbPointsMontant < _nbPoints){
			
			// Climbs by the step computed in setNbPoint and is clamped so the label never shows
			// more than the target.
			_nbPointsMontant += _vitesseAnimation;
			
			if (_nbPointsMontant > _nbPoints){
				
				_nbPointsMontant = _nbPoints;
			}
			
			_lblKilometres.setSupplement(String.valueOf(_nbPointsMontant));
		}
	}
	
	public void setNbPoint(int pNbPoints){
		
		// The step is the increase divided by 25 with integer division. For example, going from
		// 100 to 200 gives 4 per call, reaching 200 after 25 calls.
		_vitesseAnimation = (pNbPoints - _nbPoints) / 25;
		_nbPointsMontant = _nbPoints;
		_nbPoints = pNbPoints;
		
		// With the other animations off, the label jumps straight to the new total.
		if (!Options.getInstance().animationAutreOn()){
			
			_nbPointsMontant = _nbPoints; 
			_lblKilometres.setSupplement(String.valueOf(_nbPoints));
		}
	}
	
	public boolean dessiner(SpriteBatch pBatcher,
						 	Carte pCarteStatut,
						 	Carte pCarteLimite,
						 	ArrayList<CarteImmunite> pLstCarteImmunite,
						 	ArrayList pCoupsFourre,
						 	ArrayList<CartePoints> pLstCartesPoints){

		_fondDeck.dessiner(pBatcher);
		
		//Cartes status & limitation
		if (pCarteStatut!=null){

			pBatcher.draw(pCarteStatut.getTextureRegion(),
					  	  getPositionCartesStatut().x,
					  	  getPositionCartesStatut().y,
					  	  _DIMENSION_CARTE,
					  	  _DIMENSION_CARTE);
			
		} else {
			
			pBatcher.draw(Assets.pileStatut,
					 	  getPositionCartesStatut().x,
					 	  getPositionCartesStatut().y,
					 	  _DIMENSION_CARTE,
					 	  _DIMENSION_CARTE);
		}
		
		if (pCarteLimite!=null){

			pBatcher.draw(pCarteLimite.getTextureRegion(),
					  	  getPositionCartesLimite().x,
					  	  getPositionCartesLimite().y,
					  	  _DIMENSION_CARTE,
					  	  _DIMENSION_CARTE);
			
		} else {
			
			pBatcher.draw(Assets.pileLimite,
					 	  getPositionCartesLimite().x,
					 	  getPositionCartesLimite().y,
					 	  _DIMENSION_CARTE,
					 	  _DIMENSION_CARTE);
		}
		
		//Cartes immunités
		int nbCartesImmunite = pLstCarteImmunite.size();
		
		if (nbCartesImmunite > 0){

			pBatcher.draw(pLstCarteImmunite.get(0).getTextureRegion(),
						  _position.x + 12,
						  _position.y + 8,
						  _DIMENSION_CARTE,
						  _DIMENSION_CARTE);

			// pCoupsFourre is a raw list, and contains(0) boxes to Integer, so it must hold
			// Integer indices of the immunity cards.
			if (pCoupsFourre.contains(0)){

				pBatcher.draw(Assets.etoileCoupFourre,
							  _position.x + 12,
							  _position.y + 8 + 48,
							  16,
							  16);
			}
		}
		
		// With exactly two cards, the second sits one card width plus 6 to the right of the first.
		if (nbCartesImmunite == 2){
			
			pBatcher.draw(pLstCarteImmunite.get(1).getTextureRegion(),
						  _position.x + 12 + _DIMENSION_CARTE + 6,
						  _position.y + 8,
						  _DIMENSION_CARTE,
						  _DIMENSION_CARTE);

			if (pCoupsFourre.contains(1)){

				pBatcher.draw(Assets.etoileCoupFourre,
							  _position.x + 12 + _DIMENSION_CARTE + 6,
							  _position.y + 8 + 48,
							  16,
							  16);
			}
			
		} else if (nbCartesImmunite > 2){
			
			// With more than two cards, cards 1 to n-1 are spread over a width of one card plus
			// 32. The step is that width divided by n. Example with _DIMENSION_CARTE at 64: the
			// width is 96, and n=4 gives offsets 24, 48 and 72, overlapping card 0.
			int largeurZoneDebutPosX = _DIMENSION_CARTE + 2*16;
			
			for (int compteur = 1;compteur < nbCartesImmunite;compteur++){
				
				TextureRegion imgCarte = pLstCarteImmunite.get(compteur).getTextureRegion();
				int positionX = (largeurZoneDebutPosX/nbCartesImmunite) * compteur; 
				pBatcher.draw(imgCarte,
							  _position.x + 12 + positionX,
							  _position.y + 8,
							  _DIMENSION_CARTE,
							  _DIMENSION_CARTE);
				
				if (pCoupsFourre.contains(compteur)){
				
					pBatcher.draw(Assets.etoileCoupFourre,
								  _position.x + 12 + positionX,
								  _position.y + 8 + 48,
								  16,
								  16);
				}
			}
		}
		
		_lblKilometres.dessiner(pBatcher);
		
		// The return value only reports whether any points cards exist; none of them are drawn
		// here.
		return (pLstCartesPoints.size() > 0);
	}
	
	public void dessinerApercupointage(SpriteBatch pBatcher,
									   ArrayList<CartePoints> pLstCartesPoints){
		
		_apercuCartesPoints.dessiner(pBatcher,
									 pLstCartesPoints,
									 (int)_lblKilometres.getX(),
									 (int)_lblKilometres.getY());
	}
	
	public boolean enColision(float x, float y,boolean pEstFinDrag){

		boolean estTouche;
		
		// Bounds are strict, so a touch exactly on an edge is a miss.
		if (x > _position.x && x < _position.x + _LARGEUR) {
		
			if (y < _position.y + _HAUTEUR && y > _position.y) {
		    	
				estTouche = true;
			} else {
		
				estTouche = false;
			}
		} else {
			
			estTouche = false;
		}
		
		if (estTouche){
		
			// Stored for derniereToucheEstFinDrag, so callers can tell whether this hit ended a
			// drag.
			_dernierToucheEstFinDrag = pEstFinDrag;
			toucher(x, y);
		}

		return(estTouche);
	}
	
	public boolean derniereToucheEstFinDrag(){
		
		return(_dernierToucheEstFinDrag);
	}
		
	public void toucher(float x,float y){

		// Touches on the kilometre label do not select the team.
		if (!_lblKilometres.enColision(x, y, true)){
		
			notifyObservers("DECK_EQUIPE|" + String.valueOf(_indexEquipe));
			setChanged();
		}
	}

	public int getIndexEquipe(){

		return(_indexEquipe);
	}
	
	public CustomPoint getPositionPointsPourAnimationDepotCarte(){
		
		// The drop point for points cards is near the horizontal centre, shifted left by 22 scaled
		// units, and one card height below the label's line.
		return(new CustomPoint(_position.x+_LARGEUR/2-Res.ch(22),_position.y+Res.ch(18)-_DIMENSION_CARTE));
	}

	public CustomPoint getPositionCartesStatut(){
		
		return(new CustomPoint(_position.x + Res.ch(12),_position.y + Res.ch(80)));
	}
	
	public CustomPoint getPositionCartesLimite(){
		
		return(new CustomPoint(_position.x + _DIMENSION_CARTE + Res.ch(18),_position.y + Res.ch(80)));
	}
	
	public CustomPoint getPositionCarteAJouer(Carte pCarteAJouer){
		
		// The card type picks the landing slot; any other type gets a copy of the deck origin.
		if ((pCarteAJouer instanceof CarteGo) ||
			(pCarteAJouer instanceof CarteStop) ||
			(pCarteAJouer instanceof CarteControle) ||
			(pCarteAJouer instanceof CarteCounter)){
		
			return(getPositionCartesStatut());
			
		} else if ((pCarteAJouer instanceof CarteLimite) ||
				 (pCarteAJouer instanceof CarteFinLimite)){
				
			return(getPositionCartesLimite());
		
		} else if (pCarteAJouer instanceof CartePoints){
			
			return(getPositionPointsPourAnimationDepotCarte());
		
		} else{

			return(_position.clone());
		}
	}
	
	public void inputPointage(float pX,float pY,boolean pIsInverted){
		
		if(_lblKilometres.enColision(pX, pY, pIsInverted)){
		
			_apercuCartesPoints.montrer();
		}
	}
	
	public void cacherDetailsPointage(){
		
		_apercuCartesPoints.cacher();
	}
	
	public void reset(){
		
		// Sets the total and the shown value to zero together, so no animation runs after a reset.
		_nbPoints = 0;
		_nbPointsMontant = 0;
		_lblKilometres.setSupplement("0");
	}
}
