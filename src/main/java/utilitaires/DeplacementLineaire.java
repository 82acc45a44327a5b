/*
 * Computes one step of straight-line motion from an origin toward a destination. It moves 25 units
 * and snaps to the destination when the step reaches or passes it. getPosition rebuilds all the
 * static state from its arguments on each call, so continued motion means passing each returned
 * point back in as the next origin. The line is written as a function of whichever axis changes
 * more, which keeps the slope between -1 and 1.
 */
package utilitaires;

import modele.CustomPoint;

public class DeplacementLineaire {
	
	private static final int _RYTHME_AVANCEMENT = 25;
	
	private static CustomPoint _pointOrigine, _pointDestination;
	private static CustomPoint _positionCourante;
	
	private static float _avancement;
	private static int _avancementFin;
	private static float _pente;
	private static float _b0;
	private static float _coefAvancement;
	private static boolean _xDependDeY;
	private static boolean _estProgressionPositive;
	
	
	public static CustomPoint getPosition(CustomPoint pPointOrigine, CustomPoint pPointDestination) {
		_pointOrigine = pPointOrigine.clone();
		_pointDestination = pPointDestination.clone();
		_positionCourante = pPointOrigine.clone();
		float deltaX = _pointOrigine.x - _pointDestination.x;
		float deltaY = _pointOrigine.y - _pointDestination.y;
		
		// Example: origin (0,0) and destination (100,50) give a slope of 0.5 and a coefficient of
		// 0.894. x advances by 22.36 and y = 0.5*22.36 = 11.18, which returns (22,11).
		if (Math.abs(deltaX) >= Math.abs(deltaY)) {
			_xDependDeY = true;
			_pente = deltaY / deltaX;
			_avancement = _pointOrigine.x;
			_avancementFin = _pointDestination.x;
			_estProgressionPositive = _pointOrigine.x <= _pointDestination.x;
			// The step along the main axis is scaled so that the actual distance moved along the
			// line is 25 units.
			_coefAvancement = (float)(Math.abs(deltaX) / Math.sqrt(Math.pow(deltaX, 2) + Math.pow(deltaY, 2)));
			_b0 = _pointOrigine.y - (_pente * _pointOrigine.x);
		}
		else {
			_xDependDeY = false;
			_pente = deltaX / deltaY;
			_avancement = _pointOrigine.y;
			_avancementFin = _pointDestination.y;
			_estProgressionPositive = _pointOrigine.y <= _pointDestination.y;
			_coefAvancement = (float)(Math.abs(deltaY) / Math.sqrt(Math.pow(deltaX, 2) + Math.pow(deltaY, 2)));
			_b0 = _pointOrigine.x - (_pente * _pointOrigine.y);
		}
		
		// Coincident points land here because start equals end. This returns before the 0/0 slope
		// is ever used.
		if (estADestination()) _positionCourante = _pointDestination;
		else {
			if (_estProgressionPositive) _avancement += _coefAvancement * _RYTHME_AVANCEMENT;
			else _avancement -= _coefAvancement * _RYTHME_AVANCEMENT;
			float positionX;
			float positionY;
			if (_xDependDeY) {
				positionX = _avancement;
				positionY = _pente * positionX + _b0;
			}
			else {
				positionY = _avancement;
				positionX = _pente * positionY + _b0;
			}
			// Coordinates are truncated toward zero.
			_positionCourante.x = (int)positionX;
			_positionCourante.y = (int)positionY;
			// Overshooting on this step snaps to the exact destination.
			if (estADestination()) _positionCourante = _pointDestination;
		}
		
		return _positionCourante;
	}
	
	/**
	 * The comparison direction follows the direction of travel on the main axis.
	 */
	private static boolean estADestination() {
		return _estProgressionPositive ? _avancement >= _avancementFin : _avancement <= _avancementFin;
	}
}
