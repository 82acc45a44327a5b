/*
 * Keeps one shared camera position and moves it toward a destination point. Each update() call
 * steps that position and copies it to every registered camera. It also shifts the error message's
 * X by the same step, so the message keeps its place in camera space. The constructor picks the
 * mode. In list mode, allerAuPointSuivant and allerAuPointNeutre set destinations. In the other
 * mode, setDestinationUneFois sets one, and allerAuPointNeutre does so only at the end of a game.
 * update() must be called every frame for any movement to happen.
 */
package vue;

import com.badlogic.gdx.graphics.OrthographicCamera;

import java.util.ArrayList;

import modele.CustomPoint;
import modele.Options;

/**
 * Moves one or more cameras toward a target point in steps of up to 2 units per axis on each
 * update. In list mode it cycles through the given points. In the other mode it goes once to the
 * neutral point shifted by an X offset.
 */
public class CameraPath {
	
	/**
	 * Null means no move is pending, and update() then does nothing.
	 */
	private CustomPoint _positionDestination;
	private ArrayList<OrthographicCamera> _lstCameras = new ArrayList<OrthographicCamera>();
	private boolean _modeUneFois;
	
	private ArrayList<CustomPoint> _lstPoints;
	private int _indexPointCourant;
	private CustomPoint _pointNeutre;
	private CustomPoint _position;
	/**
	 * Only the message's X follows the camera; its Y is never changed here.
	 */
	private ObjetMessageErreur _messageErreur;
	private int _positionDecalageX;
	
	public CameraPath(OrthographicCamera pCam,
					  ArrayList<CustomPoint> pLstPoints,
					  CustomPoint pPointNeutre,
					  ObjetMessageErreur pMessageErreur){
		
		_modeUneFois  = false;
		_lstCameras.add(pCam);
		_lstPoints = pLstPoints;
		// Starts at -1 so the first advance selects index 0.
		_indexPointCourant = -1;
		_pointNeutre = pPointNeutre;
		// A clone, so stepping the position never alters the neutral point.
		_position = pPointNeutre.clone();
		_messageErreur = pMessageErreur;
	}
	
	public CameraPath(OrthographicCamera pCam,
			  		  CustomPoint pPointNeutre,
			  		  ObjetMessageErreur pMessageErreur,
			  		  int pDecalageX){

		// In this mode _lstPoints stays null, and every list method checks _modeUneFois before
		// touching it.
		_modeUneFois  = true;
		_lstCameras.add(pCam);
		_messageErreur = pMessageErreur;
		_pointNeutre = pPointNeutre;
		_position = pPointNeutre.clone();
		_positionDecalageX = pDecalageX;
	}
	
	public void setDestinationUneFois(){
		
		_positionDestination = new CustomPoint(_pointNeutre.x + _positionDecalageX,_pointNeutre.y);
		
		// With screen animation off, update() runs in a loop until arrival, so the camera jumps
		// there within this call. Example: neutral x=400 with offset 100 gives a destination of
		// 500. That takes 50 steps of 2, plus one more call to see the exact match, so 51 calls.
		if (!Options.getInstance().animationEcranOn()){
			while (_positionDestination!=null){
				update();
			}
		}
	}
	
	public void ajouterCamera(OrthographicCamera pCam){
		
		_lstCameras.add(pCam);
	}
	
	/**
	 * Each axis moves 2 units per call, or the last 1 unit, and stops on an exact match. The
	 * destination is cleared only once both axes match.
	 */
	public void update(){
		
		boolean surX = false;
		boolean surY = false;
		
		if (_positionDestination!=null){
			
			if (_positionDestination.x < _position.x){
			
				// Takes the smaller of 2 and the remaining gap, so a gap of 5 is covered as 2, 2,
				// 1 without overshooting.
				int pas = Math.min(2, _position.x - _positionDestination.x);
				_position.x -= pas;
				_messageErreur.setX(_messageErreur.getX()-pas);
			} else if (_positionDestination.x > _position.x){
				
				int pas = Math.min(2, _positionDestination.x - _position.x);
				_position.x += pas;
				_messageErreur.setX(_messageErreur.getX()+pas);
			} else if (_positionDestination.x == _position.x){

				surX = true;
			}
			
			if (_positionDestination.y < _position.y){
				
				_position.y -= Math.min(2, _position.y - _positionDestination.y);
			} else if (_positionDestination.y > _position.y){
				
				_position.y += Math.min(2, _positionDestination.y - _position.y);
			} else if (_positionDestination.y == _position.y){
				
				surY = true;
			}
			
			// surX and surY are set only when an axis already matched before this call, so arrival
			// is detected one call after the last step.
			if (surX && surY){
				
				_positionDestination = null;
			}
			
			// Cameras are written on every call while a destination exists, including the call
			// that clears it.
			for (int compteurCamera = 0; compteurCamera < _lstCameras.size(); compteurCamera++ ){
				
				OrthographicCamera cam = _lstCameras.get(compteurCamera);
				cam.position.x = _position.x;
				cam.position.y = _position.y;
			}
		}
	}
	
	public void allerAuPointSuivant(){
		
		if (!_modeUneFois){
			
			_indexPointCourant++;
			
			// Wraps to index 0 past the end; the list must be non-empty when animation is on, or
			// get() throws.
			if (_indexPointCourant >= _lstPoints.size()){
				
				_indexPointCourant = 0;
			}
			
			// With screen animation off, only the index advances and the camera does not move.
			if (Options.getInstance().animationEcranOn()){
				
				_positionDestination = new CustomPoint(_lstPoints.get(_indexPointCourant).x,_lstPoints.get(_indexPointCourant).y);
			}
		}
	}
	
	public void allerAuPointNeutre(boolean pFinPartie){
		
		// pFinPartie overrides both the one-time mode and the animation option.
		if (!_modeUneFois || pFinPartie){
		
			if (Options.getInstance().animationEcranOn() || pFinPartie){
			
				_positionDestination = new CustomPoint(_pointNeutre.x,_pointNeutre.y);
			}
		}
	}
	
	public void sauterPointSuivant(){
		
		// Advances and wraps the index like allerAuPointSuivant but never sets a destination.
		if (!_modeUneFois){
			
			_indexPointCourant++;
			
			if (_indexPointCourant >= _lstPoints.size()){
				
				_indexPointCourant = 0;
			}
		}
	}
}
