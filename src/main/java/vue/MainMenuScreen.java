/*
 * Runs the game's start menu as one screen whose panels sit at different world positions: main
 * buttons near x 0, player count near x 800, names, colours and target near x 1600, options at
 * negative x, and about, stats and help below y 0. A camera helper moves the cameras between these
 * areas, and present() draws only the groups whose afficheX check is true. Each update() advances
 * animations, turns the touch into world coordinates and sends one tap through the fields, the
 * option and rate-it panels, the colour choosers and then a chain of buttons. Starting a game sets
 * a fade-out; once _alpha reaches 1 a new game's choices are saved to Options, a Partie is built
 * from the fields, and MillesBornesScreen takes over.
 */
package vue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.GLCommon;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;
import com.alnevel.superjumper.Assets;

import java.util.Observable;
import java.util.Observer;

import modele.Equipe;
import modele.GamePack;
import modele.Joueur;
import modele.Jukebox;
import modele.Options;
import modele.Partie;
import modele.SavedGame;
import modele.Statistiques;

import utilitaires.Fade;
import utilitaires.Res;
import utilitaires.Traducteur;

public class MainMenuScreen extends Screen implements Observer {
	private Partie _nouvellePartie;
	/**
	 * Typing this word, in any letter case, into the sixth name field switches the mode to "wow"
	 * when Go! is pressed; enregistrerConfigPartie then leaves the saved mode unchanged.
	 */
	private final String _UNLOCK_MODE_WOW = "gnome";
	/**
	 * Longest name accepted by depasseTailleNomMax: 25 characters pass, 26 raise the too-long
	 * message.
	 */
	private final int _LIMITE_CHAR_NOM_JOUEURS = 25;
	/**
	 * World x of the name columns for the two-team layouts (2 and 4 players); the C1B to C3B
	 * values below are the three-team columns (3 and 6 players).
	 */
	private final int _INPUTC1A = 1745;
	private final int _INPUTC2A = 2015;
	private final int _INPUTC1B = 1611;
	private final int _INPUTC2B = 1882;
	private final int _INPUTC3B = 2151;
	/**
	 * World y of the name rows: L1 is the single row for 2 or 3 players; L2 and L3 are the upper
	 * and lower rows for 4 or 6 players.
	 */
	private final int _INPUTL1 = 336;
	private final int _INPUTL2 = 360;
	private final int _INPUTL3 = 310;
	private final int _LARGEURINPUT = 187;
	/**
	 * Set by every path that leaves the menu (new game, saved game, tutorial, test key); from then
	 * on update() raises _alpha each frame and present() draws the black overlay.
	 */
	private boolean _startedFadeOut = false;
	private float _alpha = 0;
	/**
	 * At 0.05 per update the overlay becomes fully opaque after about 20 updates; with animations
	 * off, update() adds 0.99 instead, so it takes two.
	 */
	private final float _INCREMENT_FADE_OUT = 0.05f;
	private String _selectedMode = "default";
	/**
	 * Target score, only ever 1000 or 5000 here; restored from Options by initialiserConfigPartie.
	 */
	private int _selectedObjectif = 5000;
	private float _renderTime = 0;
	/**
	 * True when the Partie comes from the save file: then the choices are not written to Options,
	 * no new Partie is built, and the flag is passed on to MillesBornesScreen.
	 */
	private boolean _partieEnregistree = false;
	/**
	 * True for the tutorial paths, which also skip saving the choices and building a Partie when
	 * the fade ends.
	 */
	private boolean _tutorial = false;
	/**
	 * World position of the 1600 x 480 black overlay. The default x of 800 covers the two new-game
	 * areas (800 to 2400); the saved-game and tutorial paths change it to cover the area the
	 * player is leaving.
	 */
	private int _decalageXFadeOut = 800, _decalageYFadeOut = 0;
	private OrthographicCamera _cam, _backgroundCam;
	private SpriteBatch _batcher;
	private Vector3 _touchPoint;
	private ObjetSelectionCouleur _colorChooser1, _colorChooser2, _colorChooser3;
	private ObjetAnime _imgTitreJeu,_barreAlphaNoir1,_btnModeOriginal,_btnModeMedieval;
	private ObjetAnimeRespirant _carreSelectionMode;
		
	private PanneauOptions _panOptions;
	private PanneauAbout _panAbout;
	private PanneauRateIt _panRateIt;
	private ObjetTexte _lblSelectionNbJoueurs,_lblSelectionModeJeu,_lblSelectionObjectif,_lblSelectionNoms
	,_btnChargerPartie,_btnNouvellePartie,_btnOptions,_btnAbout,_btnRetour,_btnRetourFromOptions
	,_btnStart,_btnNext,_btnBack,_btnRetourAbout,_btnTutorial,_btnAide,_btnRetourAide,_btnStats
	,_btnRetourStats;
	
	private ObjetAnime _btn2Joueurs,_btn3Joueurs,_btn4Joueurs,_btn6Joueurs,_btn1000,_btn5000;
	private ObjetAnimeRespirant _cercleSelectionNbJoueurs, _rectangleSelectionObjectif;
	private ObjetAnime _barreAlphaNoir2,_barreAlphaNoir3,_barreAlphaNoir4;
	private ObjetPanneau _panTutorial;
	private ObjetTexte _btnOuiTutorial, _btnNonTutorial;
	private Fade _fadeIn;

	private ObjetStats _objStats;
	private ObjetAide _objAide;
	private ObjetMessageErreur _messageErreur;
	private ObjetInput _txtNom1,_txtNom2,_txtNom3,_txtNom4,_txtNom5,_txtNom6;
	private ObjetCheckBox _chkCPU1,_chkCPU2,_chkCPU3,_chkCPU4,_chkCPU5,_chkCPU6;
	
	/**
	 * Only 2, 3, 4 and 6 are handled by the layout, check and build methods.
	 */
	private int _selectedNbJoueurs;

	private MainMenuCameraPlay _camHelper;


	/**
	 * Sizes the cameras from Res.estP(), creates every widget at its world position, hides the
	 * extra name fields, and lastly restores the saved choices. pRetourDePartieGagnante, combined
	 * with Statistiques, decides whether the rate-it panel opens at once.
	 */
	public MainMenuScreen(com.alnevel.superjumper.Game game, boolean pRetourDePartieGagnante) {
		super(game);
		// Both cameras show 480 x 320 or 800 x 480 world units; the background camera is centred
		// away from the UI camera so the background image is framed differently.
		if(Res.estP()){
			_cam = new OrthographicCamera(480,320);
			_cam.position.set(480/2.0f,320/2.0f,0);
	
			_backgroundCam = new OrthographicCamera(480,320);
			_backgroundCam.position.set(307,222,0);
		}else{
			_cam = new OrthographicCamera(800,480);
			_cam.position.set(800/2.0f,480/2.0f,0);
	
			_backgroundCam = new OrthographicCamera(800,480);
			_backgroundCam.position.set(1024/2.0f,400,0);
		}
		
		_batcher = new SpriteBatch();
		_touchPoint = new Vector3();

		
		_colorChooser1 = new ObjetSelectionCouleur(1764,270);
		_colorChooser2 = new ObjetSelectionCouleur(2035,270, 1);
		_colorChooser3 = new ObjetSelectionCouleur(2305,270, 2);
		_imgTitreJeu = new ObjetAnime("data"+Res.getStringPetit()+"/titre.png", 30, 340, 480, 120, 0, 0, 480, 140);
		
		_panOptions = new PanneauOptions(0, 0);
		_panAbout = new PanneauAbout(0, 0);
		// The rate-it panel is created only in this case, so it stays null on most visits and
		// every later use checks for null.
		if(pRetourDePartieGagnante && !Statistiques.getInstance().estRateItDemander()){
			_panRateIt = new PanneauRateIt(true);
			_panRateIt.montrer();
		}
		
		_lblSelectionNbJoueurs = new ObjetTexte(1200, 345, "SelectionNbJoueurs", EnumAllignement.CENTRE);
		_lblSelectionModeJeu = new ObjetTexte(1200, 445, "SelectionMode", EnumAllignement.CENTRE);
		_lblSelectionObjectif = new ObjetTexte(2000, 245, "SelectionObjectif", EnumAllignement.CENTRE);
		_lblSelectionNoms = new ObjetTexte(2000, 445, "SelectionNoms", EnumAllignement.CENTRE);
		
		// The load button exists only if a save is present; it stays null otherwise and every
		// later use checks for null.
		if(SavedGame.getInstance().existe()){
			_btnChargerPartie = new ObjetTexte(350, 270, "ChargerPartie", EnumAllignement.GAUCHE, EnumFont.TITRE, 10, 10, 16, 5);
		}
		_btnNouvellePartie = new ObjetTexte(350, 210, "NouvellePartie", EnumAllignement.GAUCHE, EnumFont.TITRE, 10, 10, 16, 5);
		_btnOptions = new ObjetTexte(350, 150, "Options", EnumAllignement.GAUCHE, EnumFont.TITRE, 10, 10, 16, 5);
		_btnAbout = new ObjetTexte(350, 90, "About", EnumAllignement.GAUCHE, EnumFont.TITRE, 10, 10, 16, 5);
		
		_btnRetour = new ObjetTexte(825, 60, "Retour", EnumAllignement.GAUCHE, EnumFont.TITRE, 16);
		_btnRetourFromOptions = new ObjetTexte(-30, 75, "Retour", EnumAllignement.DROITE, EnumFont.TITRE, 16);
		_btnStart = new ObjetTexte(2380, 60, "Go!", EnumAllignement.DROITE, EnumFont.TITRE, 16);
		_btnNext = new ObjetTexte(1580, 60, "Suivant", EnumAllignement.DROITE, EnumFont.TITRE, 16);
		_btnBack = new ObjetTexte(1620, 60, "Retour", EnumAllignement.GAUCHE, EnumFont.TITRE, 16);
		
		_btnRetourAbout = new ObjetTexte(770, -420, "Retour", EnumAllignement.DROITE, EnumFont.TITRE, 10, 10, 16, 5);
		_btnTutorial = new ObjetTexte(25, -360, "Tutorial", EnumAllignement.GAUCHE, EnumFont.TITRE, 10, 10, 16, 5);
		_btnAide = new ObjetTexte(770, -360, "Aide", EnumAllignement.DROITE, EnumFont.TITRE, 10, 10, 16, 5);
		_btnRetourAide = new ObjetTexte(825, -420, "Retour", EnumAllignement.GAUCHE, EnumFont.TITRE, 10, 10, 16, 5);
		_btnStats = new ObjetTexte(25, -420, "Stats", EnumAllignement.GAUCHE, EnumFont.TITRE, 10, 10, 16, 5);
		_btnRetourStats = new ObjetTexte(-30, -420, "Retour", EnumAllignement.DROITE, EnumFont.TITRE, 16);
				
		
		_btn2Joueurs = new ObjetAnime("data"+Res.getStringPetit()+"/nbPlayer2.png", 910, 200, 100, 100, 0, 0, 100, 100);
		_btn3Joueurs = new ObjetAnime("data"+Res.getStringPetit()+"/nbPlayer3.png", 1070, 200, 100, 100, 0, 0, 100, 100);
		_btn4Joueurs = new ObjetAnime("data"+Res.getStringPetit()+"/nbPlayer4.png", 1230, 200, 100, 100, 0, 0, 100, 100);
		_btn6Joueurs = new ObjetAnime("data"+Res.getStringPetit()+"/nbPlayer6.png", 1390, 200, 100, 100, 0, 0, 100, 100);
		_cercleSelectionNbJoueurs = new ObjetAnimeRespirant("data"+Res.getStringPetit()+"/nbPlayerSelection.png", 910, 200, 100, 100, 0, 0, 100, 100);
		_btn1000 = new ObjetAnime("data"+Res.getStringPetit()+"/objectif1000.png", 1777, 98, 178, 106, 0, 0, 178, 106);
		_btn5000 = new ObjetAnime("data"+Res.getStringPetit()+"/objectif5000.png", 2043, 98, 178, 106, 0, 0, 178, 106);
		
		_rectangleSelectionObjectif = new ObjetAnimeRespirant("data"+Res.getStringPetit()+"/selectionObjectif.png", 1243, 98, 178, 106, 0, 0, 178, 106);

		
		
		_barreAlphaNoir2 = new ObjetAnime("data/pointAlphaNoir.png", 800, 190, 800, 150, 0, 0, 1, 1);
		_barreAlphaNoir3 = new ObjetAnime("data/pointAlphaNoir.png", 1600, 265, 800, 175, 0, 0, 1, 1);
		_barreAlphaNoir4 = new ObjetAnime("data/pointAlphaNoir.png", 1600, 90, 800, 150, 0, 0, 1, 1);
		
		
		// A hidden prompt asking whether to play the tutorial; its Oui and Non buttons are handled
		// in update() only while it is visible.
		_panTutorial = new ObjetPanneau(600, 360, false, true);
		ObjetTexte tutorial = new ObjetTexte(150, 380, "PremiereFois", EnumAllignement.GAUCHE);
		tutorial.setLargeurMax(500);
		tutorial.setInterligne(1.3f);
		_panTutorial.addObjet(tutorial);
		_btnOuiTutorial = new ObjetTexte(320, 160, "Oui", EnumAllignement.CENTRE, EnumFont.TITRE, 20);
		_panTutorial.addObjet(_btnOuiTutorial);
		_btnNonTutorial = new ObjetTexte(480, 160, "Non", EnumAllignement.CENTRE, EnumFont.TITRE, 20);
		_panTutorial.addObjet(_btnNonTutorial);
		// The fade-in is created only when animations are on. This screen observes it, and
		// update(Observable, Object) clears the reference when it ends, so update() and present()
		// check for null.
		if(Options.getInstance().animationAutreOn()){
			_fadeIn = new Fade(true, 2);
			_fadeIn.addObserver(this);
			_fadeIn.start();
		}
		
		// All six name fields and checkboxes start at fixed spots; updateSelectionNbJoueur moves
		// and shows them for the chosen player count.
		_txtNom1 = new ObjetInput("Player 1", _INPUTC1A, _INPUTL1, _LARGEURINPUT, 43);
		_txtNom2 = new ObjetInput("Android 1", _INPUTC1A, _INPUTL1, _LARGEURINPUT, 43);
		_txtNom3 = new ObjetInput("Android 2", _INPUTC2A, _INPUTL1, _LARGEURINPUT, 43);
		_txtNom4 = new ObjetInput("Android 3", _INPUTC2A, _INPUTL2, _LARGEURINPUT, 43);
		_txtNom5 = new ObjetInput("Android 4", _INPUTC3B, _INPUTL2, _LARGEURINPUT, 43);
		_txtNom6 = new ObjetInput("Android 5", _INPUTC3B, _INPUTL2, _LARGEURINPUT, 43);

		_chkCPU1 = new ObjetCheckBox("CPU1", true, "data"+Res.getStringPetit()+"/chkCPU.png", "data"+Res.getStringPetit()+"/chkCPU.png", 1942, 336, 46, 46, 46, 0, 0, 0, "");
		_chkCPU2 = new ObjetCheckBox("CPU2", true, "data"+Res.getStringPetit()+"/chkCPU.png", "data"+Res.getStringPetit()+"/chkCPU.png", 1942, 336, 46, 46, 46, 0, 0, 0, "");
		_chkCPU3 = new ObjetCheckBox("CPU3", true, "data"+Res.getStringPetit()+"/chkCPU.png", "data"+Res.getStringPetit()+"/chkCPU.png", 2212, 336, 46, 46, 46, 0, 0, 0, "");
		_chkCPU4 = new ObjetCheckBox("CPU4", true, "data"+Res.getStringPetit()+"/chkCPU.png", "data"+Res.getStringPetit()+"/chkCPU.png", 2212, 360, 46, 46, 46, 0, 0, 0, "");
		_chkCPU5 = new ObjetCheckBox("CPU5", true, "data"+Res.getStringPetit()+"/chkCPU.png", "data"+Res.getStringPetit()+"/chkCPU.png", 2348, 360, 46, 46, 46, 0, 0, 0, "");
		_chkCPU6 = new ObjetCheckBox("CPU6", true, "data"+Res.getStringPetit()+"/chkCPU.png", "data"+Res.getStringPetit()+"/chkCPU.png", 2348, 360, 46, 46, 46, 0, 0, 0, "");
		
		_camHelper = new MainMenuCameraPlay(_cam, _backgroundCam);
		
		// Starts in the two-player layout; initialiserConfigPartie replaces this with the saved
		// player count straight after.
		_txtNom2.visible = false;
		_txtNom4.visible = false;
		_txtNom5.visible = false;
		_txtNom6.visible = false;
		_chkCPU2.visible = false;
		_chkCPU4.visible = false;
		_chkCPU5.visible = false;
		_chkCPU6.visible = false;
		_colorChooser3.setVisible(false);
		
		
		// Must come last: it writes into the fields, checkboxes and colour choosers created above
		// and calls the update methods that move them.
		initialiserConfigPartie();
	}
	
	/**
	 * Restores the previous session's CPU flags, names, team colours, player count, target and
	 * mode from the Options singleton. The mirror step is enregistrerConfigPartie, which runs when
	 * a new game starts.
	 */
	private void initialiserConfigPartie(){
		_chkCPU1.setChecked(Options.getInstance().p1EstCPU());
		_chkCPU2.setChecked(Options.getInstance().p2EstCPU());
		_chkCPU3.setChecked(Options.getInstance().p3EstCPU());
		_chkCPU4.setChecked(Options.getInstance().p4EstCPU());
		_chkCPU5.setChecked(Options.getInstance().p5EstCPU());
		_chkCPU6.setChecked(Options.getInstance().p6EstCPU());
		
		_txtNom1.setText(Options.getInstance().p1Nom());
		_txtNom2.setText(Options.getInstance().p2Nom());
		_txtNom3.setText(Options.getInstance().p3Nom());
		_txtNom4.setText(Options.getInstance().p4Nom());
		_txtNom5.setText(Options.getInstance().p5Nom());
		_txtNom6.setText(Options.getInstance().p6Nom());
		
		_colorChooser1.setIndexCouleur(Options.getInstance().getCouleurE1());
		_colorChooser2.setIndexCouleur(Options.getInstance().getCouleurE2());
		_colorChooser3.setIndexCouleur(Options.getInstance().getCouleurE3());

		// updateSelectionNbJoueur lays out the fields for this count; a count other than 2, 3, 4
		// or 6 leaves the layout unchanged.
		_selectedNbJoueurs = Options.getInstance().getNbJoueursSelection();
		updateSelectionNbJoueur();
		
		_selectedObjectif = Options.getInstance().getObjectifSelection();
		updateSelectionObjectif();
		
		_selectedMode = Options.getInstance().getModeSelection();
		updateSelectionMode();
	}
	
	
	/**
	 * Called each frame before present(). Order: animations and fades, touch conversion,
	 * per-widget input, the early returns for the rate-it panel and colour choosers, one button
	 * from the else-if chain, then the test-key shortcut.
	 */
	@Override
	public void update(float deltaTime) {
		_renderTime += deltaTime;
		if(_fadeIn != null){
			_fadeIn.update();
		}
		
		// Example with animations on: 0.05 per update, so the screen change below happens about 20
		// updates after the fade starts.
		if(_startedFadeOut){
			if(Options.getInstance().animationAutreOn()){
				_alpha += _INCREMENT_FADE_OUT;
			}else{
				_alpha += 0.99;
			}
			
		}
		// Once the overlay is opaque, a new game first saves the choices and builds
		// _nouvellePartie. Saved-game and tutorial starts skip that step and pass the current
		// _nouvellePartie as it is.
		if(_alpha >= 1){
			
			if(!_tutorial && !_partieEnregistree){
				this.enregistrerConfigPartie();
				this.initialiserPartie();
			}
			game.setScreen(new MillesBornesScreen(game, _nouvellePartie, _partieEnregistree));
		}
		
		Jukebox.getInstance().update(deltaTime);
		_camHelper.update();
		
		if(_panRateIt != null){
			_panRateIt.updateFade();
		}
		
		if(_panTutorial != null){
			_panTutorial.updateFade();
		}
		
		if(_objStats != null){
			_objStats.update();
		}
		
		if(_messageErreur != null){
			_messageErreur.update(deltaTime);
		}
			
		// Converts the screen touch into world coordinates of the UI camera. Every hit test below
		// uses these world values, so a button placed in an area the camera is not showing cannot
		// be hit.
		_cam.unproject(_touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
		
		if(_camHelper.afficheNewGame1()){
			_cercleSelectionNbJoueurs.update();
		}
		if(_camHelper.afficheNewGame2()){
			_rectangleSelectionObjectif.update();
		}
	
		// The options panel gets press and release every frame, not only on a new tap, so it can
		// track a finger held on it.
		if(Gdx.input.isTouched()){
			_panOptions.isTouched(_touchPoint.x, _touchPoint.y);
		}else{
			_panOptions.unTouch();
		}
		
		// Text fields and checkboxes get every new tap; each one works out for itself whether the
		// point falls inside it.
		if (Gdx.input.justTouched()) {
			_txtNom1.input(_touchPoint.x, _touchPoint.y);
			_txtNom2.input(_touchPoint.x, _touchPoint.y);
			_txtNom3.input(_touchPoint.x, _touchPoint.y);
			_txtNom4.input(_touchPoint.x, _touchPoint.y);
			_txtNom5.input(_touchPoint.x, _touchPoint.y);
			_txtNom6.input(_touchPoint.x, _touchPoint.y);
			_chkCPU1.input(_touchPoint.x, _touchPoint.y);
			_chkCPU2.input(_touchPoint.x, _touchPoint.y);
			_chkCPU3.input(_touchPoint.x, _touchPoint.y);
			_chkCPU4.input(_touchPoint.x, _touchPoint.y);
			_chkCPU5.input(_touchPoint.x, _touchPoint.y);
			_chkCPU6.input(_touchPoint.x, _touchPoint.y);
			
			if(_objStats != null){
				_objStats.input(_touchPoint.x, _touchPoint.y);
			}
			
			// The options panel returns true when the displayed text must change, so each
			// translatable label, button and panel on this screen is re-translated right away.
			boolean doitTraduireEcran = _panOptions.input(_touchPoint.x, _touchPoint.y);
			if(doitTraduireEcran){
				_lblSelectionModeJeu.traduire();
				_lblSelectionNbJoueurs.traduire();
				_lblSelectionObjectif.traduire();
				_lblSelectionNoms.traduire();
				
				_btnAbout.traduire();
				_btnRetourAbout.traduire();
				_btnTutorial.traduire();
				_btnNouvellePartie.traduire();
				if(_btnChargerPartie != null){
					_btnChargerPartie.traduire();
				}
				_btnOptions.traduire();
				_panAbout.traduire();
				_panTutorial.traduire();
				_btnAide.traduire();
				_btnRetourAide.traduire();
				_btnBack.traduire();
				_btnNext.traduire();
				_btnRetourFromOptions.traduire();
				_btnRetour.traduire();
				_btnStart.traduire();
				_btnStats.traduire();
				_btnRetourStats.traduire();
				
				if(_objStats != null){
					_objStats.traduire();
				}
				if(_objAide != null){
					_objAide.traduire();
				}
				if(_panRateIt != null){
					_panRateIt.traduire();
				}
			}
			
			
			// A tap handled by the rate-it panel records that the rating was asked and ends this
			// update, so the button chain never sees the same tap.
			if(_panRateIt != null){
				boolean touche = _panRateIt.input(_touchPoint.x, _touchPoint.y);
				if(touche){
					Statistiques.getInstance().RateItDemandeFaites();
					return;
				}
			}
	
			// With ||, the first chooser that reports a hit takes the tap and the rest are not
			// asked; the return keeps the tap from also reaching a button.
			if(_colorChooser1.input(_touchPoint.x, _touchPoint.y) 
			|| _colorChooser2.input(_touchPoint.x, _touchPoint.y)
			|| _colorChooser3.input(_touchPoint.x, _touchPoint.y)){
				
				return;
			}
		}
		// Main-area buttons are ignored while the tutorial prompt or the rate-it panel is shown.
		// The else-if chain acts on at most one button per tap.
		if (Gdx.input.justTouched() && !_panTutorial.isVisible() && (_panRateIt == null || !_panRateIt.isVisible()) && _btnNouvellePartie.enColision(_touchPoint.x, _touchPoint.y, true)) {
			// The tutorial prompt appears at most once: asking it is recorded right away, and
			// later taps go straight to mode selection. The same happens when estFroyo() is true.
			if(!Statistiques.getInstance().estTutorialDemander() && !Statistiques.getInstance().estFroyo()){
				_panTutorial.montrer();
				Statistiques.getInstance().tutorialDemandeFaite();
			}else{
				_camHelper.goToSelectGameModeFromMain();
			}	
			Assets.playSound(Assets.clickSound);
		}else if(_btnChargerPartie != null && Gdx.input.justTouched() && !_panTutorial.isVisible() && (_panRateIt == null || !_panRateIt.isVisible()) && _btnChargerPartie.enColision(_touchPoint.x, _touchPoint.y, true)){
			_nouvellePartie = SavedGame.getInstance().getPartie();
			_partieEnregistree = true;
			_startedFadeOut = true;
			_tutorial = false;
			_decalageXFadeOut = 0;
			_decalageYFadeOut = 0;
			Assets.playSound(Assets.clickSound);
		}else if (Gdx.input.justTouched() && !_panTutorial.isVisible() && (_panRateIt == null || !_panRateIt.isVisible()) && _btnOptions.enColision(_touchPoint.x, _touchPoint.y, true)) {
			_camHelper.goToOptions();
			Assets.playSound(Assets.clickSound);
		}else if (Gdx.input.justTouched() && _btnRetour.enColision(_touchPoint.x, _touchPoint.y, true)) {
			_camHelper.goToMainFromNewGame1();
			Assets.playSound(Assets.clickSound);
		}else if (Gdx.input.justTouched() && !_panTutorial.isVisible() && (_panRateIt == null || !_panRateIt.isVisible()) && _btnAbout.enColision(_touchPoint.x, _touchPoint.y, true)) {
			_camHelper.goToAbout();
			Assets.playSound(Assets.clickSound);
		}else if (Gdx.input.justTouched() && _btnRetourAbout.enColision(_touchPoint.x, _touchPoint.y, true)) {
			_camHelper.goToMainFromAbout();
			Assets.playSound(Assets.clickSound);
		}else if (Gdx.input.justTouched() && _btnRetourStats.enColision(_touchPoint.x, _touchPoint.y, true)) {
			_camHelper.goToAboutFromStats();
			Assets.playSound(Assets.clickSound);
		}else if (Gdx.input.justTouched() && _btnStats.enColision(_touchPoint.x, _touchPoint.y, true)) {
			// The stats and help views are created on first use and then kept.
			if(_objStats == null){
				_objStats = new ObjetStats();
			}
			_camHelper.goToStats();
			Assets.playSound(Assets.clickSound);
		}else if (Gdx.input.justTouched() && _btnTutorial.enColision(_touchPoint.x, _touchPoint.y, true)) {
			// Started from the about area below y 0, so the overlay is shifted to y -480 to cover
			// it.
			_startedFadeOut = true;
			_tutorial = true;
			_decalageXFadeOut = 0;
			_decalageYFadeOut = -480;
			Assets.playSound(Assets.clickSound);
		}else if (Gdx.input.justTouched() && _btnAide.enColision(_touchPoint.x, _touchPoint.y, true)) {
			if(_objAide == null){
				_objAide = new ObjetAide();
			}
			_camHelper.goToAideFromAbout();
			Assets.playSound(Assets.clickSound);
		}else if (Gdx.input.justTouched() && _btnRetourAide.enColision(_touchPoint.x, _touchPoint.y, true)) {
			_camHelper.goToAboutFromAide();
			Assets.playSound(Assets.clickSound);
		}else if (Gdx.input.justTouched() && _btnRetourFromOptions.enColision(_touchPoint.x, _touchPoint.y, true)) {
			// Goes through retourOptions so the options panel's CPU settings are saved before
			// leaving.
			retourOptions();
			Assets.playSound(Assets.clickSound);
		}else if (Gdx.input.justTouched() && _btn1000.enColision(_touchPoint.x, _touchPoint.y, true)) {
			_selectedObjectif = 1000;
			updateSelectionObjectif();
			Assets.playSound(Assets.clickSound);
		}else if (Gdx.input.justTouched() && _btn5000.enColision(_touchPoint.x, _touchPoint.y, true)) {
			_selectedObjectif = 5000;
			updateSelectionObjectif();
			Assets.playSound(Assets.clickSound);
		}else if (Gdx.input.justTouched() && _panTutorial.isVisible() && _btnOuiTutorial.enColision(_touchPoint.x, _touchPoint.y, true)) {
			_panTutorial.cacher();
			_startedFadeOut = true;
			_tutorial = true;
			_decalageXFadeOut = 0;
			_decalageYFadeOut = 0;
		}else if (Gdx.input.justTouched() && _panTutorial.isVisible() && _btnNonTutorial.enColision(_touchPoint.x, _touchPoint.y, true)) {
			_panTutorial.cacher();
			_camHelper.goToSelectGameModeFromMain();
		}else if (Gdx.input.justTouched() && _btnNext.enColision(_touchPoint.x, _touchPoint.y, true)) {
			_camHelper.goToSelectPlayers();
			if(_txtNom1.getText().equals("")){
				_txtNom1.setText(Traducteur.traduire("Player1"));
			}
			Assets.playSound(Assets.clickSound);
		}else if (Gdx.input.justTouched() && _btnBack.enColision(_touchPoint.x, _touchPoint.y, true)) {
			_camHelper.goToSelectGameModeFromNewGame2();
			Assets.playSound(Assets.clickSound);
		}else if (Gdx.input.justTouched() && _btn2Joueurs.enColision(_touchPoint.x, _touchPoint.y, true)) {
			_selectedNbJoueurs = 2;
			Assets.playSound(Assets.clickSound);
			updateSelectionNbJoueur();
		}else if (Gdx.input.justTouched() && _btn3Joueurs.enColision(_touchPoint.x, _touchPoint.y, true)) {
			_selectedNbJoueurs = 3;
			Assets.playSound(Assets.clickSound);
			updateSelectionNbJoueur();
		}else if (Gdx.input.justTouched() && _btn4Joueurs.enColision(_touchPoint.x, _touchPoint.y, true)) {
			_selectedNbJoueurs = 4;
			Assets.playSound(Assets.clickSound);
			updateSelectionNbJoueur();
		}else if (Gdx.input.justTouched() && _btn6Joueurs.enColision(_touchPoint.x, _touchPoint.y, true)) {
			_selectedNbJoueurs = 6;
			Assets.playSound(Assets.clickSound);
			updateSelectionNbJoueur();
		}else if (Gdx.input.justTouched() && _btnStart.enColision(_touchPoint.x, _touchPoint.y, true)) {
			
			// Checked before validation, so the mode changes even if the names are then rejected.
			if(_txtNom6.getText().toLowerCase().equals(_UNLOCK_MODE_WOW)){
				_selectedMode = "wow";
			}
			boolean erreur = false;
			// An empty required name is reported first; the length check runs only when every
			// required name is filled in.
			if(!texteNomVide()){
				if(depasseTailleNomMax()){
					// The error message object is created once, at the bottom of the names area,
					// and reused for later errors.
					if(_messageErreur == null){
						_messageErreur = new ObjetMessageErreur(1600, 200);
					}
					_messageErreur.setMessage("erreurNomsTropLong", true);
					_messageErreur.start();
					erreur = true;
				}
				
			}else{
				if(_messageErreur == null){
					_messageErreur = new ObjetMessageErreur(1600, 200);
				}
				_messageErreur.setMessage("erreurEntrerNoms", true);
				_messageErreur.start();
				erreur = true;
			}
			
			// Only a valid start begins the fade-out; building the Partie waits until the overlay
			// is opaque.
			if(!erreur){
				_startedFadeOut = true;
				_tutorial = false;
				Assets.playSound(Assets.clickSound);
			}
		
		}
		
		
		// While the 9 key is held, this builds a fixed two-team test game and starts the
		// fade-out from any panel. It runs after the tap handling on every update.
		if (Gdx.input.isKeyPressed(Input.Keys.NUM_9) ) {
			System.out.println("Start test session with hardcoded joueurs nom");
			// Builds a fixed one-against-one game using the current mode and target, without the
			// fields, the checkboxes or the saved Options. The fade still starts only if
			// demarrerLaPartie accepts the teams.
			_nouvellePartie = new Partie(new GamePack(_selectedMode, 3, 2), _selectedObjectif);
			Equipe equipe1 = new Equipe(5);
			equipe1.ajouterJoueur(new Joueur("Nora", false));
			_nouvellePartie.ajouterEquipe(equipe1);
			Equipe equipe2 = new Equipe(4);
			equipe2.ajouterJoueur(new Joueur("Igor", true));
			_nouvellePartie.ajouterEquipe(equipe2);
			// Because _tutorial and _partieEnregistree stay false, the end of the fade runs
			// enregistrerConfigPartie and initialiserPartie, and that built game replaces this
			// one.
			if(_nouvellePartie.demarrerLaPartie()){
				_startedFadeOut = true;
				_tutorial = false;
			}else{
				System.out.println("Combinaison d'\u00e9quipes invalide.");
			}
		}
	}
	
	/**
	 * Example: with 3 players, fields 1, 3 and 5 must all be non-empty, or this returns true. For
	 * a count other than 2, 3, 4 or 6 nothing matches, so it also returns true.
	 */
	private boolean texteNomVide(){
		// Vrai si aucun nom requis pour le nombre de joueurs choisi n'est rempli au complet
		return !((_selectedNbJoueurs == 2 && (!_txtNom1.getText().equals("") && !_txtNom3.getText().equals("")))
			|| (_selectedNbJoueurs == 3 && (!_txtNom1.getText().equals("") &&  !_txtNom3.getText().equals("") && !_txtNom5.getText().equals("")))	
			|| (_selectedNbJoueurs == 4 && (!_txtNom1.getText().equals("") && !_txtNom2.getText().equals("") && !_txtNom3.getText().equals("") && !_txtNom4.getText().equals("")))	
			|| (_selectedNbJoueurs == 6 && (!_txtNom1.getText().equals("") && !_txtNom2.getText().equals("") && !_txtNom3.getText().equals("") 
					&& !_txtNom4.getText().equals("") && !_txtNom5.getText().equals("") && !_txtNom6.getText().equals(""))));
	}
	/**
	 * Checks only the fields used by the chosen count. Example: with 2 players a 30-character name
	 * in field 2 is ignored. Any other count returns false.
	 */
	private boolean depasseTailleNomMax(){
		return _selectedNbJoueurs == 2 ? _txtNom1.getText().length() > _LIMITE_CHAR_NOM_JOUEURS || _txtNom3.getText().length() > _LIMITE_CHAR_NOM_JOUEURS
			: _selectedNbJoueurs == 3 ? _txtNom1.getText().length() > _LIMITE_CHAR_NOM_JOUEURS || _txtNom3.getText().length() > _LIMITE_CHAR_NOM_JOUEURS || _txtNom5.getText().length() > _LIMITE_CHAR_NOM_JOUEURS
			: _selectedNbJoueurs == 4 ? _txtNom1.getText().length() > _LIMITE_CHAR_NOM_JOUEURS || _txtNom3.getText().length() > _LIMITE_CHAR_NOM_JOUEURS 
					|| _txtNom2.getText().length() > _LIMITE_CHAR_NOM_JOUEURS || _txtNom4.getText().length() > _LIMITE_CHAR_NOM_JOUEURS
			: _selectedNbJoueurs == 6 ? _txtNom1.getText().length() > _LIMITE_CHAR_NOM_JOUEURS || _txtNom3.getText().length() > _LIMITE_CHAR_NOM_JOUEURS 
					|| _txtNom2.getText().length() > _LIMITE_CHAR_NOM_JOUEURS || _txtNom4.getText().length() > _LIMITE_CHAR_NOM_JOUEURS 
					|| _txtNom5.getText().length() > _LIMITE_CHAR_NOM_JOUEURS || _txtNom6.getText().length() > _LIMITE_CHAR_NOM_JOUEURS
					: false;	
	}
	
	/**
	 * Builds the teams from the visible fields in pairs: field 1 (and 2) for team 1, field 3 (and
	 * 4) for team 2, field 5 (and 6) for team 3. Each team takes the colour index of its chooser,
	 * and each player takes the CPU flag of the checkbox next to its name.
	 */
	private void initialiserPartie(){
		if(_selectedNbJoueurs == 2){
			// The second and third GamePack arguments equal the number of teams and players built
			// below: (2, 2), (3, 3), (2, 4) and (3, 6).
			_nouvellePartie = new Partie(new GamePack(_selectedMode, 2, 2), _selectedObjectif);
			Equipe equipe1 = new Equipe(_colorChooser1.getIndexCouleur());
			equipe1.ajouterJoueur(new Joueur(_txtNom1.getText(), _chkCPU1.isChecked()));
			_nouvellePartie.ajouterEquipe(equipe1);
			Equipe equipe2 = new Equipe(_colorChooser2.getIndexCouleur());
			equipe2.ajouterJoueur(new Joueur(_txtNom3.getText(), _chkCPU3.isChecked()));
			_nouvellePartie.ajouterEquipe(equipe2);
		}else if(_selectedNbJoueurs == 3){
			_nouvellePartie = new Partie(new GamePack(_selectedMode, 3, 3), _selectedObjectif);
			Equipe equipe1 = new Equipe(_colorChooser1.getIndexCouleur());
			equipe1.ajouterJoueur(new Joueur(_txtNom1.getText(), _chkCPU1.isChecked()));
			_nouvellePartie.ajouterEquipe(equipe1);
			Equipe equipe2 = new Equipe(_colorChooser2.getIndexCouleur());
			equipe2.ajouterJoueur(new Joueur(_txtNom3.getText(), _chkCPU3.isChecked()));
			_nouvellePartie.ajouterEquipe(equipe2);
			Equipe equipe3 = new Equipe(_colorChooser3.getIndexCouleur());
			equipe3.ajouterJoueur(new Joueur(_txtNom5.getText(), _chkCPU5.isChecked()));
			_nouvellePartie.ajouterEquipe(equipe3);
		}else if(_selectedNbJoueurs == 4){
			_nouvellePartie = new Partie(new GamePack(_selectedMode, 2, 4), _selectedObjectif);
			Equipe equipe1 = new Equipe(_colorChooser1.getIndexCouleur());
			equipe1.ajouterJoueur(new Joueur(_txtNom1.getText(), _chkCPU1.isChecked()));
			equipe1.ajouterJoueur(new Joueur(_txtNom2.getText(), _chkCPU2.isChecked()));
			_nouvellePartie.ajouterEquipe(equipe1);
			Equipe equipe2 = new Equipe(_colorChooser2.getIndexCouleur());
			equipe2.ajouterJoueur(new Joueur(_txtNom3.getText(), _chkCPU3.isChecked()));
			equipe2.ajouterJoueur(new Joueur(_txtNom4.getText(), _chkCPU4.isChecked()));
			_nouvellePartie.ajouterEquipe(equipe2);
		}else if(_selectedNbJoueurs == 6){
			_nouvellePartie = new Partie(new GamePack(_selectedMode, 3, 6), _selectedObjectif);
			Equipe equipe1 = new Equipe(_colorChooser1.getIndexCouleur());
			equipe1.ajouterJoueur(new Joueur(_txtNom1.getText(), _chkCPU1.isChecked()));
			equipe1.ajouterJoueur(new Joueur(_txtNom2.getText(), _chkCPU2.isChecked()));
			_nouvellePartie.ajouterEquipe(equipe1);
			Equipe equipe2 = new Equipe(_colorChooser2.getIndexCouleur());
			equipe2.ajouterJoueur(new Joueur(_txtNom3.getText(), _chkCPU3.isChecked()));
			equipe2.ajouterJoueur(new Joueur(_txtNom4.getText(), _chkCPU4.isChecked()));
			_nouvellePartie.ajouterEquipe(equipe2);
			Equipe equipe3 = new Equipe(_colorChooser3.getIndexCouleur());
			equipe3.ajouterJoueur(new Joueur(_txtNom5.getText(), _chkCPU5.isChecked()));
			equipe3.ajouterJoueur(new Joueur(_txtNom6.getText(), _chkCPU6.isChecked()));
			_nouvellePartie.ajouterEquipe(equipe3);
		}
		// With a count other than 2, 3, 4 or 6 no branch runs, and _nouvellePartie keeps its
		// earlier value when this call is made.
		_nouvellePartie.demarrerLaPartie();
	}
	
	/**
	 * Leaving the options area writes the panel's CPU speed and level into Options before the
	 * camera moves back to the main area.
	 */
	private void retourOptions(){
		Options.getInstance().setCpuPlaySpeed(_panOptions.getCpuPlaySpeed());
		Options.getInstance().setCpuLvl(_panOptions.getCpuLevel());
		//if Options autre change and we are back from it, we set the new value of AnimationOn to the 2 objetButton
		boolean animation = Options.getInstance().animationAutreOn();
		_cercleSelectionNbJoueurs.setRespirant(animation);
		_rectangleSelectionObjectif.setRespirant(animation);
		_camHelper.goToMainFromOptions();
	}
	/**
	 * Saves the current menu choices into Options and then persists them, so
	 * initialiserConfigPartie can restore them next time. All six names and CPU flags are stored,
	 * including hidden ones.
	 */
	private void enregistrerConfigPartie(){
		Options.getInstance().setP1EstCPU(_chkCPU1.isChecked());
		Options.getInstance().setP2EstCPU(_chkCPU2.isChecked());
		Options.getInstance().setP3EstCPU(_chkCPU3.isChecked());
		Options.getInstance().setP4EstCPU(_chkCPU4.isChecked());
		Options.getInstance().setP5EstCPU(_chkCPU5.isChecked());
		Options.getInstance().setP6EstCPU(_chkCPU6.isChecked());
		
		Options.getInstance().setP1Nom(_txtNom1.getText());
		Options.getInstance().setP2Nom(_txtNom2.getText());
		Options.getInstance().setP3Nom(_txtNom3.getText());
		Options.getInstance().setP4Nom(_txtNom4.getText());
		Options.getInstance().setP5Nom(_txtNom5.getText());
		Options.getInstance().setP6Nom(_txtNom6.getText());
		
		Options.getInstance().setCouleurE1(_colorChooser1.getIndexCouleur());
		Options.getInstance().setCouleurE2(_colorChooser2.getIndexCouleur());
		Options.getInstance().setCouleurE3(_colorChooser3.getIndexCouleur());

		Options.getInstance().setNbJoueursSelection(_selectedNbJoueurs);
		Options.getInstance().setObjectifSelection(_selectedObjectif);
		// The unlock mode is used for this game only; the mode stored in Options stays the one it
		// was before.
		if(!_txtNom6.getText().toLowerCase().equals(_UNLOCK_MODE_WOW)){
			Options.getInstance().setModeSelection(_selectedMode);
		}
		
		Options.getInstance().enregistrerOptions();
	}
	
	private void updateSelectionMode(){
	}
	
	/**
	 * Moves the selection rectangle onto the 1000 or 5000 button; any other value leaves it where
	 * it is.
	 */
	private void updateSelectionObjectif(){
		if(_selectedObjectif == 1000){
			_rectangleSelectionObjectif.setX(1777);
		}else if(_selectedObjectif == 5000){
			_rectangleSelectionObjectif.setX(2043);
		}
	}
	
	/**
	 * Shows, hides and places the name fields, checkboxes and colour choosers for the chosen
	 * count, and moves the selection circle onto its button. Each checkbox sits 197 units right of
	 * its field: 187 for the field width plus a 10-unit gap.
	 */
	private void updateSelectionNbJoueur(){
		// Two players use one row: fields 1 and 3 at the two two-team columns, each under its own
		// team's colour chooser.
		if(_selectedNbJoueurs == 2){
			_cercleSelectionNbJoueurs.setX(910);
			_txtNom2.visible = false;
			_txtNom4.visible = false;
			_txtNom5.visible = false;
			_txtNom6.visible = false;
			_chkCPU2.visible = false;
			_chkCPU4.visible = false;
			_chkCPU5.visible = false;
			_chkCPU6.visible = false;
			_colorChooser3.setVisible(false);
			_colorChooser1.setX(Res.cw(_INPUTC2A-116));
			_colorChooser2.setX(Res.cw(_INPUTC2A+155));
			_colorChooser1.setY(Res.ch(290));
			_colorChooser2.setY(Res.ch(290));
			_colorChooser3.setY(Res.ch(290));
			_txtNom1.setPosition(_INPUTC1A,_INPUTL1);
			_txtNom3.setPosition(_INPUTC2A,_INPUTL1);
			_chkCPU1.setPosition(_INPUTC1A+197,_INPUTL1);
			_chkCPU3.setPosition(_INPUTC2A+197,_INPUTL1);
		}else if(_selectedNbJoueurs == 3){
			_cercleSelectionNbJoueurs.setX(1070);
			_txtNom2.visible = false;
			_txtNom4.visible = false;
			_txtNom5.visible = true;
			_txtNom6.visible = false;
			_chkCPU2.visible = false;
			_chkCPU4.visible = false;
			_chkCPU5.visible = true;
			_chkCPU6.visible = false;
			_colorChooser3.setVisible(true);
			_colorChooser1.setX(Res.cw(_INPUTC2B-118));
			_colorChooser2.setX(Res.cw(_INPUTC2B+153));
			_colorChooser1.setY(Res.ch(290));
			_colorChooser2.setY(Res.ch(290));
			_colorChooser3.setY(Res.ch(290));
			_txtNom1.setPosition(_INPUTC1B,_INPUTL1);
			_txtNom3.setPosition(_INPUTC1B+271,_INPUTL1);
			_txtNom5.setPosition(_INPUTC1B+540,_INPUTL1);
			_chkCPU1.setPosition(_INPUTC1B+197,_INPUTL1);
			_chkCPU3.setPosition(_INPUTC1B+468,_INPUTL1);
			_chkCPU5.setPosition(_INPUTC1B+737,_INPUTL1);
		}else if(_selectedNbJoueurs == 4){
			_cercleSelectionNbJoueurs.setX(1230);
			_txtNom2.visible = true;
			_txtNom4.visible = true;
			_txtNom5.visible = false;
			_txtNom6.visible = false;
			_chkCPU2.visible = true;
			_chkCPU4.visible = true;
			_chkCPU5.visible = false;
			_chkCPU6.visible = false;
			_colorChooser3.setVisible(false);
			_colorChooser1.setX(Res.cw(_INPUTC2A-116));
			_colorChooser2.setX(Res.cw(_INPUTC2A+155));
			_colorChooser1.setY(Res.ch(270));
			_colorChooser2.setY(Res.ch(270));
			_colorChooser3.setY(Res.ch(270));
			_txtNom1.setPosition(_INPUTC1A,_INPUTL2);
			_txtNom3.setPosition(_INPUTC2A,_INPUTL2);
			_chkCPU1.setPosition(_INPUTC1A+197,_INPUTL2);
			_chkCPU3.setPosition(_INPUTC2A+197,_INPUTL2);
			_txtNom2.setPosition(_INPUTC1A,_INPUTL3);
			_txtNom4.setPosition(_INPUTC2A,_INPUTL3);
			_chkCPU2.setPosition(_INPUTC1A+197,_INPUTL3);
			_chkCPU4.setPosition(_INPUTC2A+197,_INPUTL3);
		}else if(_selectedNbJoueurs == 6){
			_cercleSelectionNbJoueurs.setX(1390);
			_txtNom2.visible = true;
			_txtNom4.visible = true;
			_txtNom5.visible = true;
			_txtNom6.visible = true;
			_chkCPU2.visible = true;
			_chkCPU4.visible = true;
			_chkCPU5.visible = true;
			_chkCPU6.visible = true;
			_colorChooser3.setVisible(true);
			_colorChooser1.setX(Res.cw(_INPUTC2B-118));
			_colorChooser2.setX(Res.cw(_INPUTC2B+153));
			_colorChooser1.setY(Res.ch(270));
			_colorChooser2.setY(Res.ch(270));
			_colorChooser3.setY(Res.ch(270));
			_txtNom1.setPosition(_INPUTC1B,_INPUTL2);
			_txtNom3.setPosition(_INPUTC1B+271,_INPUTL2);
			_txtNom5.setPosition(_INPUTC1B+540,_INPUTL2);
			_txtNom2.setPosition(_INPUTC1B,_INPUTL3);
			_txtNom4.setPosition(_INPUTC1B+271,_INPUTL3);
			_txtNom6.setPosition(_INPUTC1B+540,_INPUTL3);
			_chkCPU1.setPosition(_INPUTC1B+197,_INPUTL2);
			_chkCPU3.setPosition(_INPUTC1B+468,_INPUTL2);
			_chkCPU5.setPosition(_INPUTC1B+737,_INPUTL2);
			_chkCPU2.setPosition(_INPUTC1B+197,_INPUTL3);
			_chkCPU4.setPosition(_INPUTC1B+468,_INPUTL3);
			_chkCPU6.setPosition(_INPUTC1B+737,_INPUTL3);
		}
	}
	

	/**
	 * Draws in three passes: the background with the background camera and no blending; the UI
	 * with the UI camera and blending, one group per area shown; then the fade-out overlay and the
	 * fade-in.
	 */
	@Override
	public void present(float deltaTime) {
		// Sur le menu principal, le bouton back n'est pas intercepte et peut quitter le jeu
		Gdx.input.setCatchBackKey(false);
		
		GLCommon gl = Gdx.gl;
		gl.glClearColor(1, 0, 0, 1);
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		// The background is drawn opaque, so blending is off for this pass only; it is turned back
		// on before the UI is drawn.
		_backgroundCam.update();
		_batcher.setProjectionMatrix(_backgroundCam.combined);
		_batcher.disableBlending();
		_batcher.begin();
		_batcher.draw(Assets.backgroundRegion, 0, 0, Res.cw(1024), Res.cw(640));
		
		_batcher.end();
		
		_cam.update();
		_batcher.setProjectionMatrix(_cam.combined);
		_batcher.enableBlending();
		_batcher.begin();
		
		// Several afficheX checks can be true in the same frame, for example while the camera
		// moves between areas, so each group is tested on its own.
		if(_camHelper.afficheMain()){
			_imgTitreJeu.dessiner(_batcher);
			_btnAbout.dessiner(_batcher);
			_btnNouvellePartie.dessiner(_batcher);
			if(_btnChargerPartie != null){
				_btnChargerPartie.dessiner(_batcher);
			}
			_btnOptions.dessiner(_batcher);
			if(_panRateIt != null){
				_panRateIt.dessiner(_batcher);
			}
		}
		if(_camHelper.afficheNewGame1()){
			_btnRetour.dessiner(_batcher);
			_btnNext.dessiner(_batcher);
			_barreAlphaNoir2.dessiner(_batcher);
			// Each translucent strip gets a 6-unit black line below and above it; its height comes
			// from getHauteur.
			_batcher.draw(Assets.noir, _barreAlphaNoir2.getX(), _barreAlphaNoir2.getY()-6, Res.cw(800), 6);
			_batcher.draw(Assets.noir, _barreAlphaNoir2.getX(), _barreAlphaNoir2.getY()+_barreAlphaNoir2.getHauteur(), Res.cw(800), 6);
			_cercleSelectionNbJoueurs.dessiner(_batcher);
			_btn2Joueurs.dessiner(_batcher);
			_btn3Joueurs.dessiner(_batcher);
			_btn4Joueurs.dessiner(_batcher);
			_btn6Joueurs.dessiner(_batcher);
			_lblSelectionNbJoueurs.dessiner(_batcher);
		}
		if(_camHelper.afficheNewGame2()){
			_btnStart.dessiner(_batcher);
			_btnBack.dessiner(_batcher);
			_barreAlphaNoir3.dessiner(_batcher);
			_batcher.draw(Assets.noir, _barreAlphaNoir3.getX(), _barreAlphaNoir3.getY()-6, Res.cw(800), 6);
			_batcher.draw(Assets.noir, _barreAlphaNoir3.getX(), _barreAlphaNoir3.getY()+_barreAlphaNoir3.getHauteur(), Res.cw(800), 6);
			_barreAlphaNoir4.dessiner(_batcher);
			_batcher.draw(Assets.noir, _barreAlphaNoir4.getX(), _barreAlphaNoir4.getY()-6, Res.cw(800), 6);
			_batcher.draw(Assets.noir, _barreAlphaNoir4.getX(), _barreAlphaNoir4.getY()+_barreAlphaNoir4.getHauteur(), Res.cw(800), 6);
			_lblSelectionNoms.dessiner(_batcher);
			_lblSelectionObjectif.dessiner(_batcher);
			_rectangleSelectionObjectif.dessiner(_batcher);
			_btn1000.dessiner(_batcher);
			_btn5000.dessiner(_batcher);
			
			_colorChooser1.dessiner(_batcher);
			_colorChooser2.dessiner(_batcher);
			_colorChooser3.dessiner(_batcher);

			if(_messageErreur != null){
				_messageErreur.dessiner(_batcher);
			}
			
			_txtNom1.dessiner(_batcher);
			_txtNom2.dessiner(_batcher);
			_txtNom3.dessiner(_batcher);
			_txtNom4.dessiner(_batcher);
			_txtNom5.dessiner(_batcher);
			_txtNom6.dessiner(_batcher);
			_chkCPU1.dessiner(_batcher);
			_chkCPU2.dessiner(_batcher);
			_chkCPU3.dessiner(_batcher);
			_chkCPU4.dessiner(_batcher);
			_chkCPU5.dessiner(_batcher);
			_chkCPU6.dessiner(_batcher);
			
		}
		if(_camHelper.afficheOptions()){
			_panOptions.dessiner(_batcher);
			_btnRetourFromOptions.dessiner(_batcher);
		}
		if(_camHelper.afficheAbout()){
			_panAbout.dessiner(_batcher);
			_btnRetourAbout.dessiner(_batcher);
			_btnTutorial.dessiner(_batcher);
			_btnStats.dessiner(_batcher);
			_btnAide.dessiner(_batcher);
		}
		if(_camHelper.afficheStats()){
			_btnRetourStats.dessiner(_batcher);
			if(_objStats != null){
				_objStats.dessiner(_batcher);
			}
		}
		if(_camHelper.afficheAide()){
			_btnRetourAide.dessiner(_batcher);
			if(_objAide != null){
				_objAide.dessiner(_batcher);
			}
		}
		// Drawn in every area and last in the UI pass, so the prompt appears on top; the panel
		// itself handles whether it is shown.
		_panTutorial.dessiner(_batcher);
		_batcher.end();
		
		// The overlay uses the UI camera's projection still set on the batch, so its world offset
		// decides which area it covers.
		if(_startedFadeOut){
			_batcher.begin();
			// The batch colour is changed only for the overlay, and the previous alpha is put back
			// afterwards so later draws are not dimmed.
			float alphaTemp = _batcher.getColor().a;
			_batcher.setColor(1, 1, 1, _alpha);
			_batcher.draw(Assets.noir, _decalageXFadeOut, _decalageYFadeOut, 1600, 480);
			_batcher.setColor(1, 1, 1, alphaTemp);
			_batcher.end();
		}
		
		if(_fadeIn != null){
			_fadeIn.dessiner(_batcher);
		}

	}
	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	/**
	 * Only the sprite batch created in the constructor is released here.
	 */
	@Override
	public void dispose() {
		_batcher.dispose();
	}

	/**
	 * Receives notifications from the Fade started in the constructor.
	 */
	@Override
	public void update(Observable o, Object arg) {
		if(o instanceof Fade){
			// Dropping the reference makes update() and present() stop using the finished fade-in.
			if(arg.equals(Fade._FADE_IN_TERMINER)){
				_fadeIn = null;
			}else if(arg.equals(Fade._FADE_OUT_TERMINER)){
				game.setScreen(new MillesBornesScreen(game, _nouvellePartie, _partieEnregistree));
			}
		}
	}
	/**
	 * Back-key handling: a press is ignored while the camera is moving. Otherwise it goes from
	 * each area to its parent: options, about and new game 1 to the main area; stats and help to
	 * about; new game 2 to new game 1.
	 */
	public void precedent(){
		if(!_camHelper.enMouvement()){
			if(_camHelper.afficheOptions()){
				// Uses retourOptions rather than moving the camera directly, so the CPU settings
				// are saved the same way as with the on-screen Retour button.
				retourOptions();
			}else if(_camHelper.afficheAbout()){
				_camHelper.goToMainFromAbout();
			}else if(_camHelper.afficheStats()){
				_camHelper.goToAboutFromStats();
			}else if(_camHelper.afficheAide()){
				_camHelper.goToAboutFromAide();
			}else if(_camHelper.afficheNewGame1()){
				_camHelper.goToMainFromNewGame1();
			}else if(_camHelper.afficheNewGame2()){
				_camHelper.goToSelectGameModeFromNewGame2();
			}else if(_camHelper.afficheMain()){
				// On the main area itself, the back press is handed to Statistiques instead of
				// moving the camera.
				Statistiques.getInstance().callPrecedent();
			}
		}
	}

}
