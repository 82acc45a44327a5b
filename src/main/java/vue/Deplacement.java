/*
 * Moves one card along a straight line from its origin to its destination, one step per update()
 * call. When it arrives, it notifies observers with its movement type string. The line is
 * expressed as a function of the axis with the larger span, and that axis is advanced each step. A
 * speed multiplier ramps up geometrically unless smooth acceleration is off. If card animation is
 * off or the move came from a drag, the card stays still and arrival is reported after a wait.
 * dessiner draws the card at the current position, face up or face down.
 */
package vue;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.alnevel.superjumper.Assets;

import java.util.Observable;

import modele.Carte;
import modele.CustomPoint;
import modele.Options;

import utilitaires.Res;

public class Deplacement extends Observable{
	
	/**
	 * The distance along the line covered per update at full speed.
	 */
	private final int _RYTHME_AVANCEMENT = 15;
	private float _acceleration = 0;
	/**
	 * The ramp rate grows by 1.2x each call. Starting at 0.001, the multiplier first exceeds 1 on
	 * call 30 (about 1.18) and is clamped to 1 on call 31.
	 */
	private float _TAUX_ACCELERATION = 0.001f;
	/**
	 * Counts updates spent waiting on the no-animation path.
	 */
	private int _tickTempsMontrerAnimOff = 0;
	
	private Carte _carte;
	private boolean _venantDuDrag;
	private String _typeDeplacement;
	private CustomPoint _pointOrigine;
	private CustomPoint _pointDestination;
	private CustomPoint _positionCourante;
	private boolean _xDependDeY;
	private float _pente;
	private float _avancement;
	private int _avancementFin;
	private boolean _estProgressionPositive;
	private float _coefAvancement;
	private float _b0;
	
	public Deplacement(Carte pCarte,
					   String pTypeDeplacement,
			  		   CustomPoint pPointOrigine,
					   CustomPoint pPointDestination,
					   boolean pAccelerationSmooth,
					   boolean pVenantDuDrag){
	
		_carte = pCarte;
		_venantDuDrag = pVenantDuDrag;
		
		if (!pAccelerationSmooth){
			
			// Starting at 1 gives full speed at once, and on the no-animation path arrival is
			// reported on the first update.
			_acceleration = 1;
		}
		
		_typeDeplacement = pTypeDeplacement;
		_pointOrigine = pPointOrigine;
		_pointDestination = pPointDestination;
		_positionCourante = pPointOrigine.clone();

		float deltaX = _pointOrigine.x - _pointDestination.x;
		float deltaY = _pointOrigine.y - _pointDestination.y;
		
		// Using the larger-span axis keeps the slope within -1..1 and avoids dividing by zero. If
		// origin equals destination, the slope is NaN but it is never used, because
		// estADestination is true on the first call.
		if (Math.abs(deltaX) >= Math.abs(deltaY)){
			
			_xDependDeY = true;
			_pente = deltaY / deltaX;
						
			_avancement = _pointOrigine.x;
			_avancementFin = _pointDestination.x;
			_estProgressionPositive = (_pointOrigine.x <= _pointDestination.x);
			// Converts distance along the line into distance along the main axis. Example: from
			// (0,0) to (100,50), the coefficient is 100/111.8 ≈ 0.894, so each full-speed step
			// moves x by about 13.4 and the card by 15.
			_coefAvancement = (float)(Math.abs(deltaX) / Math.sqrt(Math.pow(deltaX, 2) + Math.pow(deltaY, 2)));
			_b0 = _pointOrigine.y - (_pente * _pointOrigine.x);
			
		} else {
			
			_xDependDeY = false;
			_pente = deltaX / deltaY;
			
			_avancement = _pointOrigine.y;
			_avancementFin = _pointDestination.y;
			_estProgressionPositive = (_pointOrigine.y <= _pointDestination.y);
			_coefAvancement = (float)(Math.abs(deltaY) / Math.sqrt(Math.pow(deltaX, 2) + Math.pow(deltaY, 2)));
			_b0 = _pointOrigine.x - (_pente * _pointOrigine.y);
		}
	}
	
	private boolean estADestination(){

		// Passing the end counts as arrival, so overshooting still finishes.
		return( _estProgressionPositive ? (_avancement >= _avancementFin) : (_avancement <= _avancementFin));
	}
	
	public void update(){
		
		if (_acceleration < 1){
			
			_acceleration += _TAUX_ACCELERATION;
			_TAUX_ACCELERATION *= 1.2f;
		}else {
			
			_acceleration = 1;
		}
		
		if (estADestination()){
		
			// The current position now refers to the destination object itself, not a copy.
			_positionCourante = _pointDestination;
			
			// This notifies on every update call made after arrival, not only once.
			notifyObserver();
			
		} else if (Options.getInstance().animationCarteOn() && !_venantDuDrag){
		
			if (_estProgressionPositive){
				
				_avancement += _coefAvancement * _RYTHME_AVANCEMENT * _acceleration;
			} else {
				
				_avancement -= _coefAvancement * _RYTHME_AVANCEMENT * _acceleration;
			}
				
			float positionX;
			float positionY;
			
			if(_xDependDeY){
				
				positionX = _avancement;
				positionY = (_pente * positionX) + _b0;
			}else{
				
				positionY = _avancement;
				positionX = (_pente * positionY) + _b0;
			}
			
			// Truncated to int, because the position is stored in integer coordinates.
			_positionCourante.x = (int)positionX;
			_positionCourante.y = (int)positionY;
			
			// Snaps to the exact destination on overshoot; the notification follows on the next
			// call.
			if (estADestination()){
				
				_positionCourante = _pointDestination;
			}
			
		} else {
			
			_tickTempsMontrerAnimOff++;
			
			// In smooth mode the multiplier becomes exactly 1 at call 31, before the count reaches
			// 40, so arrival is reported then.
			if ((_tickTempsMontrerAnimOff == 40) || (_acceleration == 1)){
			
				_positionCourante = _pointDestination;
			
				notifyObserver();
			}
		}
	}
	
	public void dessiner(SpriteBatch pBatcher){
		
		int dimension = Res.ch(64);
		
		// Drawn larger (80 instead of 64, scaled) when card animation is off.
		if (!Options.getInstance().animationCarteOn()){
			
			dimension = Res.ch(80);
		}
		
		if (_carte.isEnvers()){
		
			pBatcher.draw(Assets.carteEnvers,
					      _positionCourante.x,
						  _positionCourante.y,
					      dimension,
					      dimension);
		} else {

			pBatcher.draw(_carte.getTextureRegion(),
						  _positionCourante.x,
						  _positionCourante.y,
						  dimension,
						  dimension);
		}
	}
	
	private void notifyObserver(){
		
		// setChanged must come first, or java.util.Observable does not deliver the notification.
		setChanged();
		notifyObservers(_typeDeplacement);
	}
	
	public String getTypeDeplacement(){
		
		return(_typeDeplacement);
	}
	
	public CustomPoint getPositionCourante(){
		
		return(_positionCourante);
	}
	
	public Carte getCarte(){
		
		return(_carte);
	}
}
