/*
 * Slides the main camera between fixed world positions and keeps four AfficheEcran flags in step
 * with the move. Each go-to method sets a destination, sets _enDeplacement, and usually shows the
 * incoming screen and records the outgoing one. update() steps the camera through
 * DeplacementLineaire and moves the name-animation camera by the same amount. When the camera
 * stops, it hides the recorded screen. With screen animation off, each go-to method calls update()
 * in a loop until the move ends. The game camera position is saved on leaving, so the return
 * methods can restore it.
 */
package vue;

import com.badlogic.gdx.graphics.OrthographicCamera;

import modele.CustomPoint;
import modele.Options;

import utilitaires.DeplacementLineaire;
import utilitaires.Res;

public class GameScreenCameraPlay{

	private final int _DECALAGE_MAIN = 20;
	private int _positionXDestination;
	private int _positionYDestination;
	private int _positionXGameScreen;
	private int _positionYGameScreen;
	private boolean _enDeplacement;
	private boolean _scoresFromMenu;
	
	/**
	 * The screen to hide once the camera stops; null means nothing is pending.
	 */
	private AfficheEcran _ecranACacher;
	private OrthographicCamera _mainCam;
	private OrthographicCamera _camAnimNomJoueur;
	
	private AfficheEcran _main;
	private AfficheEcran _options;
	private AfficheEcran _score;
	private AfficheEcran _pause;

	public GameScreenCameraPlay(OrthographicCamera pMainCam,OrthographicCamera pCamAnimNomJoueur){
		
		_positionXDestination = Res.cw(400);
		_positionYDestination = Res.ch(240);
		_positionXGameScreen = Res.cw(400);
		_positionYGameScreen = Res.ch(240);
		_enDeplacement = false;
		// Starting as true means retourScores goes back through goToMenu until goToScores(false)
		// is called.
		_scoresFromMenu = true;
		_ecranACacher = null;
		
		_mainCam = pMainCam;
		_camAnimNomJoueur = pCamAnimNomJoueur;
		
		_main = new AfficheEcran(true);
		_options = new AfficheEcran(false);
		_score = new AfficheEcran(false);
		_pause = new AfficheEcran(false);
	}
	
	public boolean afficheMain(){
		
		return(_main.isVisible());
	}
	
	public boolean afficheScore(){
		
		return(_score.isVisible());
	}
	
	public boolean afficheOptions(){
		
		return(_options.isVisible());
	}
	
	public boolean affichePause(){
		
		return(_pause.isVisible());
	}
	
	public void update(){

		if (_enDeplacement){
			
			CustomPoint currentPosition = new CustomPoint((int)_mainCam.position.x,(int)_mainCam.position.y);
			CustomPoint nouvellePosition = DeplacementLineaire.getPosition(currentPosition.clone(),new CustomPoint(_positionXDestination,_positionYDestination));
			_mainCam.position.x = nouvellePosition.x;
			_mainCam.position.y = nouvellePosition.y;
			boolean bouge;
			
			// The camera counts as stopped once a step returns its current position.
			if (currentPosition.equals(nouvellePosition)){
				
				bouge = false;
			} else {
				
				bouge = true;
			}
			
			// Applies the same displacement to the second camera, so it keeps its offset from the
			// main one.
			int diffX = currentPosition.x - nouvellePosition.x;
			int diffY = currentPosition.y - nouvellePosition.y;
			
			_camAnimNomJoueur.position.x -= diffX; 
			_camAnimNomJoueur.position.y -= diffY;
			
			_enDeplacement = bouge;
			
			// Hiding waits until the camera stops, so both screens stay drawable while the camera
			// slides.
			if (!bouge && _ecranACacher!=null){
			
				_ecranACacher.cacher();
				_ecranACacher = null;
			}
		}
	}
	
	public void goToMenuFromGameScreen(){

	 	// Saves where the game camera was, so goToGameScreen can return to that spot.
	 	_positionXGameScreen = (int)_mainCam.position.x;
		_positionYGameScreen = (int)_mainCam.position.y;
		
		_positionXDestination = Res.cw(400);
		_positionYDestination = Res.ch(720);
		_enDeplacement = true;
		
		_pause.montrer();
		_ecranACacher = _main;
		
		if (!Options.getInstance().animationEcranOn()){
		
			// A synchronous loop; it ends only once DeplacementLineaire returns the current
			// position.
			while (_enDeplacement){
		
				update();
			}
		}
	}
	
	/**
	 * Changes no visibility flag; callers such as retourScores set them first.
	 */
	public void goToMenu(){
		
		_positionXDestination = Res.cw(400);
		_positionYDestination = Res.ch(720);
		_enDeplacement = true;
		
		if (!Options.getInstance().animationEcranOn()){
		
			while (_enDeplacement){
		
				update();
			}
		}
	}
	
	public void goToMenuFromOptions(){
		
		_positionXDestination = Res.cw(400);
		_positionYDestination = Res.ch(720);
		_enDeplacement = true;
		
		_pause.montrer();
		_ecranACacher = _options;
		
		if (!Options.getInstance().animationEcranOn()){
		
			while (_enDeplacement){
		
				update();
			}
		}
	}

	public void retourScores(){

		// Goes back to wherever goToScores came from, as recorded in _scoresFromMenu.
		if (_scoresFromMenu){
		
			_pause.montrer();
			_ecranACacher = _score;
		
			goToMenu();
		}else{

			_main.montrer();
			_ecranACacher = _score;
			
			goToGameScreen();
		}
	}
	
	/**
	 * Toggles no flag itself; retourScores sets them before calling it.
	 */
	public void goToGameScreen(){
		
		_positionXDestination = _positionXGameScreen;
		_positionYDestination = _positionYGameScreen;
		_enDeplacement = true;
		
		if (!Options.getInstance().animationEcranOn()){
			
			while (_enDeplacement){
		
				update();
			}
		}
	}
	
	public void goToGameScreenFromPauseMenu(){

		_positionXDestination = _positionXGameScreen;
		_positionYDestination = _positionYGameScreen;
		_enDeplacement = true;

		_main.montrer();
		_ecranACacher = _pause;
		
		if (!Options.getInstance().animationEcranOn()){
			
			while (_enDeplacement){

				update();
			}
		}
	}
	
	public void goToOptions(){
		
		// Options sit left of the x=400 column and scores right of it, all at y=720.
		_positionXDestination = Res.cw(-400);
		_positionYDestination = Res.ch(720);
		_enDeplacement = true;
		
		_options.montrer();
		_ecranACacher = _pause;
		
		if (!Options.getInstance().animationEcranOn()){
		
			while (_enDeplacement){
		
				update();
			}
		}
	}
	
	public void goToScores(boolean pFromMenu){
		
		// Coming from the game: save the camera position and hide the game screen on arrival.
		// Otherwise the pause screen is hidden instead.
		if (!pFromMenu){
		
			_positionXGameScreen = (int)_mainCam.position.x;
			_positionYGameScreen = (int)_mainCam.position.y;
			
			_score.montrer();
			_ecranACacher = _main;
			
		} else  {

			_score.montrer();
			_ecranACacher = _pause;
		}
		
		_scoresFromMenu = pFromMenu;
		
		_positionXDestination = Res.cw(1200); 
		_positionYDestination = Res.ch(720);
		_enDeplacement = true;
			
		if (!Options.getInstance().animationEcranOn()){
				
			while (_enDeplacement){
		
				update();
			}
		}
	}
	
	
}
