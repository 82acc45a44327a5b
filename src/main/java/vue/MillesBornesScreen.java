/*
 * Runs one game of a racing card game for two or three teams, or a scripted two-team tutorial when
 * no Partie is supplied. Game rules and state live in the Partie. This class turns touches, AI
 * decisions and panel clicks into Partie calls, and queues a Deplacement animation for every card
 * that moves. Each component it creates reports back through update(Observable, Object), which
 * dispatches on the string argument or on the observable's type. Per frame, update(float) advances
 * state and handles input, then present(float) draws it. Restarting, quitting and moving to the
 * next round all pass through a fade-out whose target is encoded in _fadeAction.
 */
package vue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.GLCommon;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;
import com.alnevel.superjumper.Assets;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;
import java.util.Random;

import modele.ArtificialIntelligence;
import modele.Carte;
import modele.CarteControle;
import modele.CarteImmunite;
import modele.CarteLimite;
import modele.CarteStop;
import modele.Chanson;
import modele.CustomPoint;
import modele.Equipe;
import modele.GamePack;
import modele.Joueur;
import modele.Jukebox;
import modele.Options;
import modele.Partie;
import modele.SavedGame;
import modele.Tutorial;

import utilitaires.AnimationTexteJoueurCourant;
import utilitaires.Fade;
import utilitaires.HautParleur;
import utilitaires.Res;
import utilitaires.Traducteur;

/**
 * Serves both as the screen and as the Observer of the components it builds. Each component is
 * registered with addObserver right after construction so that its notifications reach
 * update(Observable, Object).
 */
public class MillesBornesScreen extends Screen implements Observer {
	/**
	 * Prompt offered to a human who can answer an attack with a safety out of turn. Its "TOUCHE"
	 * notification plays the safety, and "EXPIRE" moves on to the next turn.
	 */
	private ObjetActionCoupFourre _actionCoupFourre;
	private AnimationTexteJoueurCourant _animJoueurCourant;
	private ObjetTexte _btnContinuer;
	private ObjetTexte _btnMenu;
	private ObjetTexte _btnNonExtension;
	private ObjetTexte _btnOptions;
	private ObjetTexte _btnOuiExtension;
	private ObjetTexte _btnQuitter;
	private ObjetTexte _btnRecommencer;
	private ObjetTexte _btnRetourOptions;
	private ObjetTexte _btnRetourScores;
	private ObjetTexte _btnScores;
	/**
	 * Camera route holding one point per team, in team order. Advancing it once per team index
	 * keeps it in step with the current team. It can stay null (see initialiserCamPath), so every
	 * use is null-checked.
	 */
	private CameraPath _camPath;
	/**
	 * Safety card that will be played as a coup fourré, taken from
	 * _joueurAvecSafetyPourCoupFourre's hand in joueurSurEquipe.
	 */
	private CarteImmunite _carteCoupFourre;
	private Deck _deckEquipe1;
	private Deck _deckEquipe2;
	/**
	 * Stays null in a two-team game, like _mainEquipe3, which is why each use of the third team's
	 * widgets is guarded.
	 */
	private Deck _deckEquipe3;
	/**
	 * Encoded action run when the fade-out reaches full black. "q/<won>" quits,
	 * "r/<resetScore>/<samePartie>" restarts, and "m" starts the next round.
	 */
	private String _fadeAction;
	/**
	 * Index of the attacked team's deck, kept so the delayed "TOUCHE" notification can play the
	 * safety on the right deck.
	 */
	private int _indexEquipeCoupFourre;
	/**
	 * Player on the attacked team who holds the matching safety. passerToursJusquaJoueur advances
	 * turns until this player is current.
	 */
	private Joueur _joueurAvecSafetyPourCoupFourre;
	private Main _mainEquipe1;
	private Main _mainEquipe2;
	private Main _mainEquipe3;
	/**
	 * True for a single-player game of at most three players outside the tutorial. In that mode
	 * the camera stays fixed on the human's side instead of following each team.
	 */
	private boolean _mainImmobileToujoursOuvertSP;
	private ObjetMessageCoupFourre _messageCoupFourre;
	private ObjetPanneau _panExtension;
	/**
	 * Null until a round ends in victoire(), and reset to null when the "m" fade-out starts the
	 * next round.
	 */
	private PanneauFinManche _panFinManche;
	/**
	 * Created only when the tutorial sends "FIN".
	 */
	private PanneauFinTutorial _panFinTutorial;
	private PilesCentre _pilesCentre;
	private ObjetProgression _progression;
	/**
	 * Alpha added to the black overlay each frame during a fade-out. At 0.05 it takes about 20
	 * frames to reach 1 and run _fadeAction.
	 */
	private final float _INCREMENT_FADE_OUT = 0.05f;
	/**
	 * True while a turn has been handed over but the current player has not yet drawn or acted.
	 * enJeu() returns its negation, and the first draw or discard-pile pick by a human clears it.
	 */
	private boolean _entreDeuxTours = true;
	/**
	 * Card animations in flight, updated and drawn every frame. Each one is removed when its
	 * completion reaches update(Observable, Object).
	 */
	private ArrayList<Deplacement> _lstDeplacementsDeCartes = new ArrayList<Deplacement>();
	/**
	 * Height of the "Jouez"/"Pigez" instruction text in the 800x480 layout.
	 */
	private int _positionYInstruction = 50;
	/**
	 * Running time since the screen was created, passed to the AI when it starts or updates a
	 * turn.
	 */
	private float _elapsedTime = 0f;
	/**
	 * Set while a CPU plays its turn. Gameplay touches are then ignored unless an end-of-round or
	 * end-of-tutorial panel is visible.
	 */
	private boolean _lockedScreenForAI = false;
	/**
	 * Stops AI updates while the pause menu or end-of-round flow is active.
	 */
	private boolean _enPause = false;
	/**
	 * Makes the empty-draw-pile warning appear once per round. mancheSuivante resets it.
	 */
	private boolean _messagePileVideMontrer = false;
	/**
	 * Set when a coup fourré is played automatically. The counter-card cleanup then waits for the
	 * next finished non-immunity animation.
	 */
	private boolean _enCoupFourre = false;
	/**
	 * Set when a human is offered the coup-fourré prompt. The cleanup then runs when the human's
	 * own "COUPFOURRE" animation ends.
	 */
	private boolean _enCoupFourreParJoueurNonCPU = false;
	private boolean _enTutorial = false;
	/**
	 * Shared toast for errors and notices. Several calls set a message code and then call start().
	 */
	private ObjetMessageErreur _messageErreur = new ObjetMessageErreur(0, 400);
	private float _indiceFadeOut = 0f;
	private boolean _enFadeOut = false;
	/**
	 * Screen size in scaled units: Res.cw(800) by Res.ch(480). Camera points and full-screen quads
	 * use it.
	 */
	private final int _LARGEUR;
	private final int _HAUTEUR;
	
	// GAME
	private Partie _partie;
	/**
	 * Tutorial script. It is null outside the tutorial and again after the script sends "FIN",
	 * while _enTutorial stays true for the whole life of the screen.
	 */
	private Tutorial _tutorial;

	// CAMERA
	private OrthographicCamera _movingCam, _staticCam;

	// CORE
	private SpriteBatch _batcher;
	/**
	 * Reused vector holding the latest touch, converted to moving-camera world coordinates by
	 * unproject.
	 */
	private Vector3 _touchPoint;
	
	// AI
	private ArtificialIntelligence _ai;

	//INSTRUCTIONS
	private ObjetTexte _instructions;
	
	//PANNEAU OPTIONS 
	private PanneauOptions _panOptions;
	
	//PANNEAU SCORES
	private PanneauScores _panScores;
	
	//FADE
	private Fade _fadeIn;
	
	// PANNEAU DEBUT MANCHE
	private PanneauDebutManche _panDebutManche;

	// GAME SCREEN CAMERA PLAY
	private GameScreenCameraPlay _camPlay;

    /**
     * A null pPartie starts the tutorial. pEstPartieEnregistree marks a Partie to resume as it
     * stands, either a saved game or a restart of the same Partie: textures are reloaded and no
     * starting team is chosen.
     */
    public MillesBornesScreen(com.alnevel.superjumper.Game game, Partie pPartie, boolean pEstPartieEnregistree) {
        super(game);   
        
        _LARGEUR = Res.cw(800);
		_HAUTEUR = Res.ch(480);
		
		// The tutorial builds its own Partie: a "tutorial" pack, a target of 5000 passed to
		// Partie, a human team added first and a CPU team named "Android" added second.
		boolean estTutorial = (pPartie == null);
		
		if(estTutorial) {
			_partie = new Partie(new GamePack("tutorial", 2, 2), 5000);
			Equipe equipe1 = new Equipe(1);
			String you = Traducteur.traduire("Vous");
			equipe1.ajouterJoueur(new Joueur(you, false));
			_partie.ajouterEquipe(equipe1);
			Equipe equipe2 = new Equipe(0);
			equipe2.ajouterJoueur(new Joueur("Android", true));
			_partie.ajouterEquipe(equipe2);
			_partie.setTutoriel();
			_partie.demarrerLaPartie();
			
			_tutorial = new Tutorial();
			// The tutorial drives progress through notifications such as "TOURSUIVANT" and "FIN",
			// handled in update(Observable, Object).
			_tutorial.addObserver(this);
			_enTutorial = true;
		}
		else {
			_partie = pPartie;
		}
		
		//CAMERA
		if (Res.estP()) {
			_movingCam = new OrthographicCamera(480, 320);
			_staticCam = new OrthographicCamera(480, 320);
			_movingCam.position.set(480/2, 320/2, 0);
			_staticCam.position.set(480/2, 320/2, 0);
		} 
		else {
			_movingCam = new OrthographicCamera(800, 480);
			_staticCam = new OrthographicCamera(800, 480);
			_movingCam.position.set(800/2, 480/2, 0);
			_staticCam.position.set(800/2, 480/2, 0);
		}
		
		//CORE
		_batcher = new SpriteBatch();
		_touchPoint = new Vector3();
		
		//IA
		if (_partie.contientCPU()) {
			_ai = new ArtificialIntelligence(_partie, estTutorial);
			_ai.addObserver(this);
		}
        
        // Builds hands, decks, piles and _camPath. The camera-skipping loops below depend on
        // _camPath already existing.
        initialiserInterfaceGraphique();

        //INSTRUCTIONS
        if (_partie.pilePigeEstVide()) {
        	_instructions = new ObjetTexte(400, _positionYInstruction, "Jouez", EnumAllignement.CENTRE);
        } 
        else {
        	_instructions = new ObjetTexte(400, _positionYInstruction, "Pigez", EnumAllignement.CENTRE);
        }
        
        // PANNEAU OPTIONS
        _panOptions = new PanneauOptions(0, 480);
        
        // PANNEAU SCORES
        _panScores = new PanneauScores(0, 0, _partie.getNbEquipes(), _partie.getRound(), _partie.getTexturesVoitures());
        _panScores.mettreAJour(_partie);
		
		//FADE
		if (Options.getInstance().animationAutreOn()) {
			_fadeIn = new Fade(true, 1);
			_fadeIn.addObserver(this);
			_fadeIn.start();
		}
		
		//DETERMINER CELUI QUI DOIT COMMENCER LA PARTIE
		if (!_enTutorial && !pEstPartieEnregistree) {
			if (_partie.getRound() == 1) {
				allerAJoueurRandomPourCommencerPartie();
			}
			else {
				allerAJouerSuivantCeluiQuiACommencerManchePrecedente();
			}
		}
		else if (pEstPartieEnregistree) {
			_partie.rechargerTextures();
			int indexEquipeCourante = _partie.getIndexEquipeCourante();
			
			// One camera skip per team index. For example, current team 2 means two skips, landing
			// on the third point.
			for(int i=0;i<indexEquipeCourante;i++) {
				if (_camPath != null) {
					_camPath.sauterPointSuivant();
				}
			}
			
			_partie.mettreProgressionAJour();
		}
		
		//PANNEAU DEBUT MANCHE
		_panDebutManche = new PanneauDebutManche(700, 440, false, _partie.getObjectifGlobal(), _partie.getRound(), _partie.getBornesAAtteindre(), _partie.getJoueurCourant().getNom(), _partie.getEquipeCourante().getTextureVoiture());
		_panDebutManche.addObserver(this);

		// Must run before _camPlay is built, because it creates _animJoueurCourant, whose camera
		// _camPlay uses.
		afficherJoueurCourant();
			
		//CAMPLAY
		_camPlay = new GameScreenCameraPlay(_movingCam, _animJoueurCourant.getCamera());
		
		// The tutorial begins at once. Other games wait for the player to dismiss the start panel.
		if(_enTutorial) {
			debuterManche();
		}
		else {
			_panDebutManche.montrer();
		}
    }
    
    /**
     * Partie chooses the team that opens this round and returns its index, and the camera path is
     * advanced by that many points. A return of 1 gives one skip.
     */
    private void allerAJouerSuivantCeluiQuiACommencerManchePrecedente() {
    	int indexEquipe = _partie.allerATourEquipeDebutManche();
		
		for(int i=0;i<indexEquipe;i++) {
			if (_camPath != null) {
				_camPath.sauterPointSuivant();
			}
		}
	}
	
	/**
	 * nextInt returns 0 to teams-1. With three teams a draw of 2 records team 2 as the opener and
	 * skips two camera points.
	 */
	private void allerAJoueurRandomPourCommencerPartie() {
		Random objRandom = new Random();
		int nb = objRandom.nextInt(_partie.getNbEquipes());
		
		_partie.setIndexEquipeDebutPartie(nb);
		
		for(int i=0;i<nb;i++) {
			if (_camPath != null) {
				_camPath.sauterPointSuivant();
			}
		}
	}

    /**
     * Creates every widget of the table. The deck, pile and hand layout covers exactly two or
     * three teams, and the rest of the class expects decks 1 and 2 and the piles to exist.
     */
    private void initialiserInterfaceGraphique() {
        initialiserMessageCoupFourre();
        
        //action coup-fourre
        float tempsReaction = 7f;
        if (_ai != null) {
        	tempsReaction = _ai.getTempsReactionCoupFourre();
        }
        _actionCoupFourre = new ObjetActionCoupFourre(tempsReaction);
        _actionCoupFourre.addObserver(this);
        
		//progression
		_progression = new ObjetProgressionDefault(_partie.getBornesAAtteindre(), _partie.getEquipes());

		//btn menu
		if (!_enTutorial) {
			_btnMenu = new ObjetTexte(400, 480, "Menu", EnumAllignement.CENTRE, EnumFont.DEFAULT, 20, 20, 20, 0);
		}
		else {
			_btnMenu = new ObjetTexte(780, 44, "X", EnumAllignement.CENTRE, EnumFont.DEFAULT, 75, 20, 20, 25);
		}
		
		//btn recommencer
		if (!_enTutorial) {
			_btnRecommencer = new ObjetTexte(400, 880, "Recommencer", EnumAllignement.CENTRE, EnumFont.TITRE, 10, 10,16, 5);
		}
		
		//btn options
		_btnOptions = new ObjetTexte(400, 820, "Options", EnumAllignement.CENTRE, EnumFont.TITRE, 10, 10, 16, 5);
		
		//btn scores
		if (!_enTutorial) {
			_btnScores = new ObjetTexte(400, 760, "Scores", EnumAllignement.CENTRE, EnumFont.TITRE, 10, 10,16, 5);
		}
		
		//btn quitter
		_btnQuitter = new ObjetTexte(400, 700, "Quitter", EnumAllignement.CENTRE, EnumFont.TITRE, 10, 10, 16, 5);
		// In the tutorial, Quit moves up into the slot Scores would use.
		if (_enTutorial) {
			_btnQuitter.setY(760);
		}
		
		//btn continuer
		_btnContinuer = new ObjetTexte(400, 600, "Continuer", EnumAllignement.CENTRE, EnumFont.TITRE, 10, 10, 16, 5);
		
		// Back buttons for the options and scores views. They are only drawn and hit-tested while
		// _camPlay shows those views.
		_btnRetourOptions = new ObjetTexte(-25, 555, "Retour", EnumAllignement.DROITE, EnumFont.TITRE, 16);
		_btnRetourScores = new ObjetTexte(820, 550, "Retour", EnumAllignement.GAUCHE, EnumFont.TITRE, 16, 16, 16, 11);
		
		//PANNEAU EXTENSION
		_panExtension = new ObjetPanneau(600, 360, false, true);
		ObjetTexte texteExtension = new ObjetTexte(400, 350, "extension?", EnumAllignement.CENTRE);
		_panExtension.addObjet(texteExtension);
		
        _btnOuiExtension = new ObjetTexte(264, 200, "Oui", EnumAllignement.CENTRE, EnumFont.TITRE, 20);
        _panExtension.addObjet(_btnOuiExtension);
        
        _btnNonExtension = new ObjetTexte(528, 200, "Non", EnumAllignement.CENTRE, EnumFont.TITRE, 20);
        _panExtension.addObjet(_btnNonExtension);
        
        //choisir si la main des joueurs doit rester ouverte ou non
        _mainImmobileToujoursOuvertSP = _partie.estSinglePlayer() && (_partie.getNbJoueurs() <= 3) && !_enTutorial;
        
        //main equipes
        initialiserMainsEquipes();
        
        // Two teams place their decks left and right with the piles low in the middle. Three teams
        // add a lower middle deck and raise the piles to y=265.
        if (_partie.getNbEquipes() == 2) {
	        //deck de l'equipe 1
	        _deckEquipe1 = new Deck(new CustomPoint(125, 100), 0, _partie.getEquipeAt(0).getCouleurEquipe(), _partie.getEquipeAt(0).getNbPoints());
	        _deckEquipe1.addObserver(this);
	        
	        //deck de l'equipe 2
	        _deckEquipe2 = new Deck(new CustomPoint(525, 100), 1, _partie.getEquipeAt(1).getCouleurEquipe(), _partie.getEquipeAt(1).getNbPoints());
	        _deckEquipe2.addObserver(this);
	        
	        //pile discarte et pige
	        _pilesCentre = new PilesCentre(new CustomPoint(332, 130));
	        _pilesCentre.addObserver(this);
        }
        else if (_partie.getNbEquipes() == 3) {
	        //deck de l'equipe 1
	        _deckEquipe1 = new Deck(new CustomPoint(125, 150), 0, _partie.getEquipeAt(0).getCouleurEquipe(), _partie.getEquipeAt(0).getNbPoints());
	        _deckEquipe1.addObserver(this);
	        
	        //deck de l'equipe 2
	        _deckEquipe2 = new Deck(new CustomPoint(325, 86), 1, _partie.getEquipeAt(1).getCouleurEquipe(), _partie.getEquipeAt(1).getNbPoints());
	        _deckEquipe2.addObserver(this);

	        //deck de l'equipe 3
	        _deckEquipe3 = new Deck(new CustomPoint(525, 150), 2, _partie.getEquipeAt(2).getCouleurEquipe(), _partie.getEquipeAt(2).getNbPoints());
	        _deckEquipe3.addObserver(this);

	        //pile discarte et pige
	        _pilesCentre = new PilesCentre(new CustomPoint(332, 265));
	        _pilesCentre.addObserver(this);
        }
        
        // Built last because it reads the team count and, in one case, the second hand.
        initialiserCamPath();
	}

	/**
	 * In fixed-camera mode, the path has a single position offset toward the human's hand: -50
	 * scaled width for the left team, +50 for the right team, and 0 for the bottom team of three,
	 * whose hand is also made immobile. Otherwise it gets one point per team, from left to right.
	 * If no fixed-mode case matches, _camPath is not assigned.
	 */
	private void initialiserCamPath() {
		if (_mainImmobileToujoursOuvertSP) {
			if ((_partie.getIndexEquipeDuSeulJoueurHumain() == 0) && (_partie.getNbEquipes() <= 3) && (_partie.getNbJoueurs() <= 3)) {
				//le joueur est humain et a gauche
				_camPath = new CameraPath(_movingCam, new CustomPoint(_LARGEUR/2, _HAUTEUR/2), _messageErreur, Res.cw(-50));
			}
			else if ((_partie.getIndexEquipeDuSeulJoueurHumain() == 2) && (_partie.getNbEquipes() == 3) && (_partie.getNbJoueurs() <= 3)) {
				//le joueur est humain et a droite
				_camPath = new CameraPath(_movingCam, new CustomPoint(_LARGEUR/2, _HAUTEUR/2), _messageErreur, Res.cw(50));
			}
			else if ((_partie.getIndexEquipeDuSeulJoueurHumain() == 1) && (_partie.getNbEquipes() == 2) && (_partie.getNbJoueurs() <= 3)) {
				//le joueur est humain et a droite
				_camPath = new CameraPath(_movingCam, new CustomPoint(_LARGEUR/2, _HAUTEUR/2), _messageErreur, Res.cw(50));
			}
			else if ((_partie.getIndexEquipeDuSeulJoueurHumain() == 1) && (_partie.getNbEquipes() == 3) && (_partie.getNbJoueurs() <= 3)) {
				//le joueur est humain et en bas, on centre la cam
				_camPath = new CameraPath(_movingCam, new CustomPoint(_LARGEUR/2, _HAUTEUR/2), _messageErreur, 0);
				
				//on rend sa main immobile
				_mainEquipe2.setImmobile();
			}
		}
		else {
			// Points in team order: left (-50), then centre (three teams only), then right (+50),
			// all at half height.
			ArrayList<CustomPoint> lstPointsCam = new ArrayList<CustomPoint>();
			
			if (_partie.getNbEquipes() == 2) {
				lstPointsCam.add(new CustomPoint(_LARGEUR/2 + Res.cw(-50), _HAUTEUR/2));
				lstPointsCam.add(new CustomPoint(_LARGEUR/2 + Res.cw(50), _HAUTEUR/2));
			}
			else if (_partie.getNbEquipes() == 3) {
				lstPointsCam.add(new CustomPoint(_LARGEUR/2 + Res.cw(-50), _HAUTEUR/2));
				lstPointsCam.add(new CustomPoint(_LARGEUR/2, _HAUTEUR/2));
				lstPointsCam.add(new CustomPoint(_LARGEUR/2 + Res.cw(50), _HAUTEUR/2));
			}
			
			_camPath = new CameraPath(_movingCam, lstPointsCam, new CustomPoint(_LARGEUR/2, _HAUTEUR/2), _messageErreur);
		}
	}

	/**
	 * Team 1's hand is on the left and the last team's hand on the right. With three teams, team
	 * 2's hand sits at the bottom. Each hand is told whether it stays open.
	 */
	private void initialiserMainsEquipes() {
		if (_partie.getNbEquipes() == 2) {
			//main de l'equipe 1
			_mainEquipe1 = new Main(EnumMainOrientation.GAUCHE, new CustomPoint(-80, 474), _partie.getGamePack().getPathMainFile(), _mainImmobileToujoursOuvertSP);
			
			//main de l'equipe 2
			_mainEquipe2 = new Main(EnumMainOrientation.DROITE, new CustomPoint(820, 474), _partie.getGamePack().getPathMainFile(), _mainImmobileToujoursOuvertSP);
		}
		else if (_partie.getNbEquipes() == 3) {
			//main de l'equipe 1
			_mainEquipe1 = new Main(EnumMainOrientation.GAUCHE, new CustomPoint(-80, 474), _partie.getGamePack().getPathMainFile(), _mainImmobileToujoursOuvertSP);
			
			//main de l'equipe 2
			_mainEquipe2 = new Main(EnumMainOrientation.BAS, new CustomPoint(160, -100), _partie.getGamePack().getPathMainFile(), _mainImmobileToujoursOuvertSP);

			//main de l'equipe 3
			_mainEquipe3 = new Main(EnumMainOrientation.DROITE, new CustomPoint(820, 474), _partie.getGamePack().getPathMainFile(), _mainImmobileToujoursOuvertSP);
		}
	}

    /**
     * Rebuilt by retourOptions as well as at start-up, so an options change takes effect on the
     * message.
     */
    private void initialiserMessageCoupFourre() {
    	_messageCoupFourre = new ObjetMessageCoupFourre(-50, 385, 900, 70);
    }
    
    /**
     * Starts the next round on this same screen, unlike recommencer, which replaces the screen.
     */
    private void mancheSuivante() {
    	// Clears the pause, the AI lock and the one-time empty-pile message left over from the
    	// round that just ended.
    	_enPause = false;
		_lockedScreenForAI = false;
		_messagePileVideMontrer = false;
		
		//creation de la nouvelle partie
		_partie = _partie.clonerPourRecommencer(false);
		
		// The AI keeps a reference to the game, so it must be repointed to the clone before play
		// resumes.
		if (_ai != null) {
			_ai.setPartie(_partie);
        }
    				
		_partie.demarrerLaPartie();
				
		//determiner qui commence le round
		allerAJouerSuivantCeluiQuiACommencerManchePrecedente();
				
		// progression
		_progression = new ObjetProgressionDefault(_partie.getBornesAAtteindre(), _partie.getEquipes());
				
		//decks
		_deckEquipe1.reset();
		_deckEquipe2.reset();
				
		if (_deckEquipe3 != null) {
			_deckEquipe3.reset();
		}
				
		// PathCamera
		initialiserCamPath();
		
		int indexEquipeCourante = _partie.getIndexEquipeCourante();
		
		for(int i=0;i<indexEquipeCourante;i++) {
			if (_camPath != null) {
				_camPath.sauterPointSuivant();
			}
		}

		//PANNEAU DEBUT MANCHE
		_panDebutManche = new PanneauDebutManche(700, 440, false, _partie.getObjectifGlobal(), _partie.getRound(), _partie.getBornesAAtteindre(), _partie.getJoueurCourant().getNom(), _partie.getEquipeCourante().getTextureVoiture());
		_panDebutManche.addObserver(this);
		_panDebutManche.montrer();
		
		afficherJoueurCourant();
    }
    
    /**
     * Per-frame order: resolve a finished fade-out, animate components, run the AI, handle menu
     * and panel touches, update card animations and decks, then handle gameplay touches and hand
     * dragging.
     */
    @Override
    public void update(float deltaTime) {
    	_elapsedTime += deltaTime;
    	
    	// The fade-out runs across frames. Only when alpha reaches 1 is the encoded action
    	// executed.
    	if (_enFadeOut) {
 		   _indiceFadeOut += _INCREMENT_FADE_OUT;
 		   
 		   if (_indiceFadeOut >= 1f) {
 			  // Example: "r/false/true" gives resetScore false and samePartie true, so recommencer
 			  // reloads the same Partie as a resumed game.
 			  String type = _fadeAction.split("/")[0];
 			  
 			  if (type.equals("q")) {
 				  boolean aGagner = Boolean.parseBoolean(_fadeAction.split("/")[1]);
 				  
 				  quitter(aGagner);
 			  }
 			  else if (type.equals("r")) {
 				  boolean resetScore = Boolean.parseBoolean(_fadeAction.split("/")[1]);
 				  boolean memePartie = Boolean.parseBoolean(_fadeAction.split("/")[2]);
 				  
 				  recommencer(resetScore, memePartie);
 			  }
 			  else if (type.equals("m")) {
 				  // "q" and "r" replace the screen. "m" stays on it, so it must clear the fade and
 				  // the old end panel itself before setting up the next round.
 				  _panFinManche = null;
 				  _indiceFadeOut = 0f;
 				  _enFadeOut = false;
 				  
 				  mancheSuivante();
 				  System.out.println("manche suivante");
 				  
 				  // The next round fades in again when animations are enabled.
 				  if (Options.getInstance().animationAutreOn()) {
 					  _fadeIn = new Fade(true, 1);
 					  _fadeIn.addObserver(this);
 					  _fadeIn.start();
 				  }
 			  }
 		   }
    	}
    	
    	Jukebox.getInstance().update(deltaTime);
    	
    	_progression.update();
    	
    	if (_panFinManche != null) {
    		_panFinManche.update();
    	}
    	
    	//AI
    	if (_ai != null) {
    		// CPU play is frozen while paused or while a human decides on a coup fourré.
    		if (!_enPause) {
    			if (!_actionCoupFourre.estVisible()) {
    		    	_ai.update(_elapsedTime, _actionCoupFourre.estVisible());
    		    }
    		}
    	}
    	
    	_camPlay.update();
    	
        if (_messageErreur != null) {
        	_messageErreur.update(deltaTime);
        }
        
        //ANIM COUP-FOURRE
        _messageCoupFourre.update();
        
        //ACTION COUP-FOURRE
        _actionCoupFourre.update(deltaTime);

        //TUTOR
        if (_tutorial != null) {
        	_tutorial.update();
        }
        
        _panDebutManche.updateFade();
        
        if (_panFinManche != null) {
        	_panFinManche.updateFade();
        }
        
        if (_panFinTutorial != null) {
        	_panFinTutorial.updateFade();
        }
        
        if (_panExtension != null) {
        	_panExtension.updateFade();
        }

        // TOUCH SIMPLE
    	_movingCam.unproject(_touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));

        // The options panel tracks continuous presses, for example for sliders, and gets unTouch
        // on release.
        if (_camPlay.afficheOptions()) {
        	if (Gdx.input.isTouched()) {
        		_panOptions.isTouched(_touchPoint.x, _touchPoint.y);
        	}
        	else {
        		_panOptions.unTouch();
        	}
        }

        if (Gdx.input.justTouched()) {
        	
        	// The coup-fourré prompt accepts taps always outside the tutorial, but only at the
        	// tutorial step that shows it.
        	if (_tutorial == null || _tutorial.estEtapeMontrerActionCoupFourre()) {
    			//ACTION COUP-FOURRE
        		_actionCoupFourre.input(_touchPoint.x, _touchPoint.y);
        	}
        	
        	//TUTOR
        	if (_tutorial != null) {
        		_tutorial.input(_touchPoint.x, _touchPoint.y);
        	}
        	
        	//OPTIONS
        	boolean doitTraduireEcran = _panOptions.input(_touchPoint.x, _touchPoint.y);
			
        	if (doitTraduireEcran) {
				_btnContinuer.traduire();
				_btnMenu.traduire();
				_btnNonExtension.traduire();
				_btnOptions.traduire();
				_btnOuiExtension.traduire();
				_btnQuitter.traduire();
				
				if (_btnRecommencer != null) {
					_btnRecommencer.traduire();
				}
				
				_btnRetourOptions.traduire();
				
				if (_panFinManche != null) {
					_panFinManche.traduire();
				}
				
				if (_btnScores != null) {
					_btnScores.traduire();
				}
				
				_btnRetourScores.traduire();
				
				_panScores.traduire();
				
				_instructions.traduire();
				
				_panExtension.traduire();
				
				if (_tutorial != null) {
					_tutorial.traduire();
				}
        	}
        }
        
        if (_fadeIn != null) {
        	_fadeIn.update();
        }

		if (_animJoueurCourant != null) {
			_animJoueurCourant.update(deltaTime);
		}
		
		if (_mainEquipe1 != null) {
			_mainEquipe1.update();
		}
		
		if (_mainEquipe2 != null) {
			_mainEquipe2.update();
		}
		
		if (_mainEquipe3 != null) {
			_mainEquipe3.update();
		}
		
		if (_camPath != null) {
			_camPath.update();
		}
        
        // An indexed loop rereads size() on every pass. Finished moves are removed from this list
        // in update(Observable, Object), and new moves are added by the handlers that react to
        // them.
        for (int compteur=0;compteur<_lstDeplacementsDeCartes.size();compteur++) {
			_lstDeplacementsDeCartes.get(compteur).update();
        }
        
        // Records whether the scores panel consumed the tap, so it can refresh from the Partie.
        boolean toucheScore = false;
        
        // Second tap pass, routed by the view _camPlay is showing: scores, pause menu, options, or
        // the table.
        if (Gdx.input.justTouched()) {
        	if (_camPlay.afficheScore()) {
        		toucheScore = _panScores.input(_touchPoint.x, _touchPoint.y);
        	
        		if (toucheScore) {
        			_panScores.mettreAJour(_partie);
        		}
        		
        		if (_btnRetourScores.enColision(_touchPoint.x, _touchPoint.y, true)) {
        			retourScores();
        		}
            } 
            else if (_camPlay.affichePause()) {
                if (_btnContinuer.enColision(_touchPoint.x, _touchPoint.y, true)) {
                	continuer();
                } 
                else if ((_btnRecommencer != null) && _btnRecommencer.enColision(_touchPoint.x, _touchPoint.y, true)) {
                	_enFadeOut = true;
                	_fadeAction = "r/true/false";
                } 
                else if (_btnQuitter.enColision(_touchPoint.x, _touchPoint.y, true)) {
                	// Quitting from the pause menu never counts as a win.
                	_enFadeOut = true;
					_fadeAction = "q/false";
                } 
                else if ((_btnScores != null) && _btnScores.enColision(_touchPoint.x, _touchPoint.y, true)) {
                    _camPlay.goToScores(true);
                } else if (_btnOptions.enColision(_touchPoint.x, _touchPoint.y, true)) {
                    _camPlay.goToOptions();
                }
            } 
            else if (_camPlay.afficheOptions()) {
                if (_btnRetourOptions.enColision(_touchPoint.x, _touchPoint.y, true)) {
                	retourOptions();
                }
            } 
            else if (_camPlay.afficheMain()) {
            	// The Menu button is inactive while the start panel covers the table.
            	if ((!_panDebutManche.isVisible()) && _btnMenu.enColision(_touchPoint.x, _touchPoint.y, true)) {
            		pauser();
                }
            	
                // Tapping a deck shows its scoring details. They are hidden again when the touch
                // ends.
                _deckEquipe1.inputPointage(_touchPoint.x, _touchPoint.y, true);
                _deckEquipe2.inputPointage(_touchPoint.x, _touchPoint.y, true);
                if (_deckEquipe3 != null) {
                	_deckEquipe3.inputPointage(_touchPoint.x, _touchPoint.y, true);
                }
            }
        }
        if (!Gdx.input.isTouched()) {
        	_deckEquipe1.cacherDetailsPointage();
        	_deckEquipe2.cacherDetailsPointage();
        	if (_deckEquipe3 != null) {
                _deckEquipe3.cacherDetailsPointage();
            }
        }
        
		// Decks receive the teams' current point totals every frame.
		_deckEquipe1.update(_partie.getEquipeAt(0).getNbPoints());
        _deckEquipe2.update(_partie.getEquipeAt(1).getNbPoints());
        if (_deckEquipe3 != null) {
        	_deckEquipe3.update(_partie.getEquipeAt(2).getNbPoints());
        }
        
        // Gameplay taps are ignored during a CPU turn, except on the end-of-round and
        // end-of-tutorial panels, which must stay clickable.
        if (!_lockedScreenForAI || (_panFinManche != null && _panFinManche.isVisible()) || (_panFinTutorial != null && _panFinTutorial.isVisible())) {
       	if (Gdx.input.justTouched()) {
        		//POSITION DE TOUCHE REELLE
        		_movingCam.unproject(_touchPoint.set(Gdx.input.getX() ,Gdx.input.getY(), 0));
        		
        		// "Yes" raises the target to 1000 and passes the turn. It is disabled in the
        		// tutorial.
        		if (_panExtension.isVisible() && (_tutorial == null) && _btnOuiExtension.enColision(_touchPoint.x, _touchPoint.y, true)) {
					_panExtension.cacher();
					// incrementer les bornes a 1000           
					_partie.augmenterBornesAAtteindreA1000();
				
					// on met a jour la progression
					_progression.mettreAJourObjectif(_partie.getBornesAAtteindre());
					// au prochain tour
					tourSuivant();
				}
				else if (_panExtension.isVisible() && ((_tutorial == null) || _tutorial.estEtapeExtension()) && _btnNonExtension.enColision(_touchPoint.x, _touchPoint.y, true)) {
					_panExtension.cacher();
					
					if (_tutorial != null) {
						_tutorial.etapeSuivante();
					}
					
					//partie terminee
					victoire();
				}
				else if ((_panFinManche != null) && _panFinManche.isVisible()) {
					_panFinManche.input(_touchPoint.x, _touchPoint.y);
				}
				else if (_panDebutManche.isVisible()) {
    				_panDebutManche.input(_touchPoint.x, _touchPoint.y);
    			}
				else if (_enTutorial && (_panFinTutorial != null) && _panFinTutorial.input(_touchPoint.x, _touchPoint.y)) {
					//panneau fin tutorial "consomme" le click
    			}
				else {
					// While a player is in play, taps are hit-tested against hands, decks and
					// piles. Between turns, only the piles are tested (the else branch below).
					if (enJeu()) {
						// This chain and the nested ones have empty or nearly empty bodies. What
						// matters is which enColision calls get evaluated. Each hit on an earlier
						// target stops the later tests through short-circuiting, and tutorial
						// gates written before a test keep it from running at all.
						if (((_tutorial != null) && (!_tutorial.peutJouer() || _tutorial.getCarteSelectionEtape() != -1)) || !_mainEquipe1.enColision(_touchPoint.x, _touchPoint.y)) {
							// In the tutorial, touching the hand card the current step asks for
							// advances the script.
							if ((_tutorial != null) && (_tutorial.getCarteSelectionEtape() > -1) && _mainEquipe1.enColisionPourTutorial(_touchPoint.x, _touchPoint.y, _tutorial.getCarteSelectionEtape())) {
								if (_tutorial.estEtapeChangeSurToucheCarteMain()) {
	    							_tutorial.etapeSuivante();
	    						}
		    				}
							else if ((((_tutorial != null) && !_tutorial.peutJouer()) || !_mainEquipe2.enColision(_touchPoint.x, _touchPoint.y)) && ((_partie.getNbEquipes() != 3) || !_mainEquipe3.enColision(_touchPoint.x, _touchPoint.y)) && ((_tutorial != null) && (!_tutorial.peutJouer() || _tutorial.estEtapeToucheDeck() || _tutorial.estEtapeDiscarte()) || !_deckEquipe1.enColision(_touchPoint.x, _touchPoint.y, false))) {
		    				// Tutorial step asking the player to target their own deck with a card
		    				// selected.
		    				if ((_tutorial != null) && _tutorial.estEtapeToucheDeckMoi() && (_mainEquipe1.getIndexSelection() != -1) && _deckEquipe1.enColision(_touchPoint.x, _touchPoint.y, false)) {
		    					_tutorial.etapeSuivante();
		    				}
		    				else if (((_tutorial != null) && (!_tutorial.peutJouer() || _tutorial.estEtapeToucheDeck())) || !_deckEquipe2.enColision(_touchPoint.x, _touchPoint.y, false)) {
		    					// Tutorial step asking the player to target the CPU's deck with a
		    					// card selected.
		    					if ((_tutorial != null) && _tutorial.estEtapeToucheDeckAndroid() && (_mainEquipe1.getIndexSelection() != -1) && _deckEquipe2.enColision(_touchPoint.x, _touchPoint.y, false)) {
		    						_tutorial.etapeSuivante();
		    					}
		    					else if (((((_tutorial != null) && !_tutorial.peutJouer()) || (_partie.getNbEquipes() != 3)) || !_deckEquipe3.enColision(_touchPoint.x, _touchPoint.y, false)) && ((_tutorial == null) || !_tutorial.estEtapeDiscarte() || (_mainEquipe1.getIndexSelection() == -1) || !_pilesCentre.enColision(_touchPoint.x, _touchPoint.y)) && ((_tutorial == null) || (_tutorial.peutPiger() && (_partie.getJoueurCourant().getNbCarte() < 7))) && _pilesCentre.enColision(_touchPoint.x, _touchPoint.y)) {
		    					}
		    				}
						}
	    			}
					}
					else if (_entreDeuxTours && panneauxSontDissimiler() && ((_tutorial == null) || (_tutorial.peutJouer() && !_tutorial.estEtapeFinTourCPU())) && _pilesCentre.enColision(_touchPoint.x, _touchPoint.y)) {
					}
	       		}
	       	}
	       	
       	// On release, any hand whose drag has just finished resolves the drop at its end position.
       	if (!Gdx.input.isTouched()) {
	       		if (_mainEquipe1.dragTerminer()) {
	       			terminerDrag(0, _mainEquipe1.getPositionFinDrag());
	       		}
	       		
	       		if (_mainEquipe2.dragTerminer()) {
	       			terminerDrag(1, _mainEquipe2.getPositionFinDrag());
	       		}
	       		
	       		if ((_mainEquipe3 != null) && _mainEquipe3.dragTerminer()) {
	       			terminerDrag(2, _mainEquipe3.getPositionFinDrag());
	       		}
       	}
       	else {
       		//DRAG MAIN
       		if (_mainEquipe1 != null) {
       			_mainEquipe1.updateDrag(_touchPoint.x, _touchPoint.y);
       		}
       		
       		if (_mainEquipe2 != null) {
       			_mainEquipe2.updateDrag(_touchPoint.x, _touchPoint.y);
       		}
       		
       		if (_mainEquipe3 != null) {
       			_mainEquipe3.updateDrag(_touchPoint.x, _touchPoint.y);
       		}
       	}
    }
	}
    
    /**
     * Resolves a card dropped by drag. Outside the enlarged discard zone (or when the tutorial is
     * not at its discard step), the drop point is tested against the decks in order and the first
     * deck hit takes it. Otherwise the card is discarded. The selection index is read from the
     * first hand whatever team dropped.
     */
    private void terminerDrag(int pIndexEquipe, CustomPoint pPositionFinDrag) {
    	int indexMainSelection = _mainEquipe1.getIndexSelection();
    	
    	if (((_tutorial != null) && !_tutorial.estEtapeDiscarte()) || !_pilesCentre.enColisionLargePourDiscarteParDrag(pPositionFinDrag.x, pPositionFinDrag.y)) {
			if (_deckEquipe1.enColision(pPositionFinDrag.x, pPositionFinDrag.y, true)) {
				if ((_tutorial != null) && _tutorial.estEtapeToucheDeckMoi() && (indexMainSelection != -1)) {
					_tutorial.etapeSuivante();
				}
			}
			else if (_deckEquipe2.enColision(pPositionFinDrag.x, pPositionFinDrag.y, true)) {
				if ((_tutorial != null) && _tutorial.estEtapeToucheDeckAndroid() && (indexMainSelection != -1)) {
					_tutorial.etapeSuivante();
				}
			}
			else if (_deckEquipe3 != null){
				_deckEquipe3.enColision(pPositionFinDrag.x, pPositionFinDrag.y, true);
			}
		}
		else {
			// The drag flag makes the discard animation start at the discard pile, where the card
			// already is.
			discarter("", true);
			
			if ((_tutorial != null) && _tutorial.estEtapeDiscarte() && (indexMainSelection != -1)) {
				_tutorial.etapeSuivante();
			}
		}
    }
    
	/**
	 * Plays the current player's selected card onto a team's deck. The request comes either from a
	 * tapped or dropped Deck or from a string with '&'-separated indices.
	 */
	private void joueurSurEquipe(Object obs, Object arg) {
		boolean estFinDrag = false;
		int indexSelectionDeckJoueurCourant;
		int indexEquipeDuDeck;
		
		//determiner si on gere le drag
		if (arg.toString().split("&").length > 1) {
			indexEquipeDuDeck = Integer.parseInt(arg.toString().split("&")[1]);
			indexSelectionDeckJoueurCourant = Integer.parseInt(arg.toString().split("&")[2]);
			
			if (_partie.getIndexEquipeCourante() == 0) {
				_mainEquipe1.selectionner(indexSelectionDeckJoueurCourant);
			}
			else if (_partie.getIndexEquipeCourante() == 1) {
				_mainEquipe2.selectionner(indexSelectionDeckJoueurCourant);
			}
			 else if (_partie.getIndexEquipeCourante() == 2) {
				_mainEquipe3.selectionner(indexSelectionDeckJoueurCourant);
			}
		}
		else {
			// From a Deck, the target is the deck's own team and the card is the one selected in
			// the current hand.
			indexEquipeDuDeck = ((Deck)obs).getIndexEquipe();
			indexSelectionDeckJoueurCourant = getIndexSelectionDeckJoueurCourant();
		}
		
		// Players must draw before playing. With 6 cards and a non-empty draw pile, the attempt is
		// refused with "PigerFirst".
		if (_partie.joueurCourant().getNbCarte() < 7 && !_partie.pilePigeEstVide()) {
			_messageErreur.setMessage("PigerFirst", "", true);
			_messageErreur.start();
			HautParleur.jouerSon("Erreur");
			return;
		}
		else if (indexSelectionDeckJoueurCourant >= 0 && (_partie.joueurCourant().getNbCarte() >= 7 || _partie.distributeurEstVide())) {
			Carte aJouer = _partie.joueurCourant().getCarteAt(indexSelectionDeckJoueurCourant);
			// An empty result means the Partie accepted the card. Otherwise the result is the
			// error code shown to the player.
			String resultat = _partie.jouerCarteSurEquipe(indexEquipeDuDeck, aJouer);
			boolean aJouerLaCarte = resultat.equals("");
			
			if (!aJouerLaCarte) {
				_messageErreur.setMessage(resultat, "", true);
				_messageErreur.start();
				HautParleur.jouerSon("Erreur");
			}

			// The card is turned face up whether or not it was accepted.
			aJouer.setEnvers(false);
			
			if (aJouerLaCarte) {
				// A card released by a drag starts its animation off-screen rather than from the
				// hand slot (see jouerCarteSurEquipe).
				if (obs instanceof Deck) {
					estFinDrag = ((Deck)obs).derniereToucheEstFinDrag();
				}
	
				jouerCarteSurEquipe(indexEquipeDuDeck, aJouer, "DEPOT_EQUIPE", estFinDrag);
			
				//gestion counter carte immunite
				if (aJouer instanceof CarteImmunite) {
					if (_partie.verifierSiImmuniteCounter((CarteImmunite)aJouer)) {
						//on doit discarter la carte de statut
						Carte carteARetirer = _partie.removeDerniereCarteStatutEquipeCourante();
						CustomPoint positionOrigineCarte2 = new CustomPoint(0,0);
						if (_partie.getIndexEquipeCourante() == 0) {
							positionOrigineCarte2 = _deckEquipe1.getPositionCartesStatut();
						}
						else if (_partie.getIndexEquipeCourante() == 1) {
							positionOrigineCarte2 = _deckEquipe2.getPositionCartesStatut();
						}
						else if (_partie.getIndexEquipeCourante() == 2) {
							positionOrigineCarte2 = _deckEquipe3.getPositionCartesStatut();
						}
						Deplacement nouveauDeplacementDeCarte2 = new Deplacement(carteARetirer, "DISCARTER", positionOrigineCarte2, _pilesCentre.getPositionCartePileDiscarte(), false, false);
						nouveauDeplacementDeCarte2.addObserver(this);
						_lstDeplacementsDeCartes.add(nouveauDeplacementDeCarte2);
					}
					if (_partie.verifierSiImmuniteCounterLimite((CarteImmunite)aJouer)) {
						//on doit discarter la carte de limite de vitesse
						Carte carteARetirer = _partie.removeDerniereCarteLimiteEquipeCourante();
						CustomPoint positionOrigineCarte3 = new CustomPoint(0,0);
						if (_partie.getIndexEquipeCourante() == 0) {
							positionOrigineCarte3 = _deckEquipe1.getPositionCartesLimite();
						}
						else if (_partie.getIndexEquipeCourante() == 1) {
							positionOrigineCarte3 = _deckEquipe2.getPositionCartesLimite();
						}
						else if (_partie.getIndexEquipeCourante() == 2) {
							positionOrigineCarte3 = _deckEquipe3.getPositionCartesLimite();
						}
						Deplacement nouveauDeplacementDeCarte3 = new Deplacement(carteARetirer, "DISCARTER", positionOrigineCarte3, _pilesCentre.getPositionCartePileDiscarte(), false, false);
						nouveauDeplacementDeCarte3.addObserver(this);
						_lstDeplacementsDeCartes.add(nouveauDeplacementDeCarte3);
					}
				}
				// CARTE DEPLACEMENT
				if ((aJouer instanceof CarteControle) || (aJouer instanceof CarteStop) || (aJouer instanceof CarteLimite)) {
					// ANIMATION COUP-FOURRE
					_joueurAvecSafetyPourCoupFourre = _partie.verifierJoueurDansEquipeAtASafety(aJouer.getId(), indexEquipeDuDeck);

					// No holder: the attack sound plays and the turn ends normally.
					if (_joueurAvecSafetyPourCoupFourre == null) {
						//aucun coup-fourre possible!

						HautParleur.jouerSon(aJouer.getId());

						finTour();
					}
					else {
						//un coup-fourre est possible

						int index = _joueurAvecSafetyPourCoupFourre.aCarteImmunitePour(aJouer.getId());

						_carteCoupFourre = (CarteImmunite)_joueurAvecSafetyPourCoupFourre.getCarteAt(index);
						
						// The coup fourré is played automatically when more than one human plays,
						// when the holder is a CPU, or when the coup-fourré option is off outside
						// the tutorial. Otherwise the human holder gets the timed prompt.
						if ((_partie.getNbJoueursNonCPU() > 1) || _joueurAvecSafetyPourCoupFourre.estCPU() || (!Options.getInstance().coupFourreOn() && !_enTutorial)) {
							// Turns are advanced to the holder first, so the Partie plays the
							// safety from their hand and the animation leaves from their hand.
							passerToursJusquaJoueur();
							
							HautParleur.jouerSon(_carteCoupFourre.getId());
							
							_partie.jouerCarteSurEquipe(indexEquipeDuDeck, _carteCoupFourre);

							jouerCarteSurEquipe(indexEquipeDuDeck, _carteCoupFourre, "COUPFOURRE", false);

							//partie est en coup fourre
							_enCoupFourre = true;
							
							_messageCoupFourre.start();

							// Records the coup fourré for the attacked team. Counter-card cleanup
							// is deferred through _enCoupFourre.
							_partie.ajouterCoupFourre(indexEquipeDuDeck);
						}
						else {
							// The human prompt answers later with "TOUCHE" or "EXPIRE". The team
							// index is kept for that moment.
							_enCoupFourreParJoueurNonCPU = true;

							_indexEquipeCoupFourre = indexEquipeDuDeck;

							_actionCoupFourre.start(_carteCoupFourre);
							
							if ((_tutorial != null) && _tutorial.estEtapeFinTourCPU()) {
								_tutorial.etapeSuivante();
							}
						}
					}
				}
				// CARTE IMMUNITE
				else if (aJouer instanceof CarteImmunite) {
					HautParleur.jouerSon(aJouer.getId());

					if ((!_partie.getJoueurCourant().estCPU()) && (_partie.getJoueurCourant().getNbCarte() == 0)) {
						finTour();
					}
				}
				else {
					HautParleur.jouerSon(aJouer.getId());

					// Some tutorial steps hold the turn: hands close and the table returns to the
					// between-turns state without passing play.
					if ((_tutorial != null) && _tutorial.empecheTourSuivant()) {
						if (_camPath != null) {
							_camPath.allerAuPointNeutre(false);
						}
			
						//diminuer la taille des mains
						fermerMains();
			
						_entreDeuxTours = true;
			
						deselectionCarteMainJoueurs();
					}
					else {
						finTour();
					}
				}
			}
		}
	}

	/**
	 * Discards the selected card and passes the turn. Between turns a human with fewer than 7
	 * cards is sent to draw instead, and a human with a full hand and nothing selected gets an
	 * error.
	 */
	private void discarter(Object arg, boolean pDeFinDrag) {
		if (_entreDeuxTours) {
			if ((_partie.joueurCourant().getNbCarte() != 7) && !_partie.getJoueurCourant().estCPU()) {
				// The discard pile is drawn from only when that option is on, both piles hold
				// cards, and this is not the tutorial. Otherwise the request is handed to
				// "PIGER_CARTE".
				if (Options.getInstance().pigePileDiscarteOn() && (!_partie.pilePigeEstVide()) && (!_partie.pileDiscarteEstVide()) && !_enTutorial) {
					pigerSurPileDiscarte();
					return;
				}
				else {
					update(null, "PIGER_CARTE");
					return;
				}
			}
			else if (getIndexSelectionDeckJoueurCourant() == -1 && !_partie.getJoueurCourant().estCPU()) {
				_messageErreur.setMessage("SelectionnerFirst", "", true);
				_messageErreur.start();
				HautParleur.jouerSon("Erreur");
				return;
			}
		}

		if ((_tutorial != null) && _tutorial.estEtapeDiscarte() && (_mainEquipe1.getIndexSelection() != -1)) {
			_tutorial.etapeSuivante();
		}
		
		int indexSelectionDeckJoueurCourant = getIndexSelectionDeckJoueurCourant();
		
		// An AI request arrives as "<code>&<index>". The index replaces the hand selection, which
		// is updated so the animation leaves from that card.
		String[] tabString = arg.toString().split("&");
		if (tabString.length > 1) {
			indexSelectionDeckJoueurCourant = Integer.parseInt(arg.toString().split("&")[1]);
			
			if (_partie.getIndexEquipeCourante() == 0) {
				_mainEquipe1.selectionner(indexSelectionDeckJoueurCourant);
			}
			else if (_partie.getIndexEquipeCourante() == 1) {
				_mainEquipe2.selectionner(indexSelectionDeckJoueurCourant);
			}
			else if (_partie.getIndexEquipeCourante() == 2) {
				_mainEquipe3.selectionner(indexSelectionDeckJoueurCourant);
			}
		}
		
		//ON DISCARTE
		if (indexSelectionDeckJoueurCourant >= 0 && (_partie.joueurCourant().getNbCarte() == 7 || _partie.distributeurEstVide())) {
			Carte carteDiscarte = _partie.joueurCourant().getCarteAt(indexSelectionDeckJoueurCourant);
			// Humans may not discard safeties. The message is shown and the turn continues.
			if (!_partie.joueurCourant().estCPU() && carteDiscarte instanceof CarteImmunite) {
				_messageErreur.setMessage("CantDiscardIt", "", false);
				_messageErreur.start();
			}
			else {
				Assets.playSound(Assets.clickSound);

				// A copy of the previous top card is kept by the piles, which need it while the
				// new card is still travelling.
				Carte carteDessusPileDiscarte = null;

				if (_partie.getCarteDessusPileDiscarte() != null) {
					carteDessusPileDiscarte = _partie.getCarteDessusPileDiscarte().cloner();
				}
				
				_pilesCentre.setCartePrecedenteDiscarte(carteDessusPileDiscarte);
					
				_partie.joueurCourantDiscarte(carteDiscarte);
				// The card is hidden while it travels. It is shown again when its Deplacement
				// completes.
				carteDiscarte.cacher();
				carteDiscarte.setEnvers(false);
					
				CustomPoint positionOrigineCarte = new CustomPoint(0,0);
				// After a drag the card is already over the pile, so its move starts there.
				// Otherwise it starts from the selected slot of the current team's hand.
				if (pDeFinDrag) {
					positionOrigineCarte = _pilesCentre.getPositionCartePileDiscarte();
				}
				else if (_partie.getIndexEquipeCourante() == 0) {
					positionOrigineCarte = _mainEquipe1.getPositionCarteSelectionne(_partie.getEquipeAt(0).getJoueurCourant().getNbCarte());
				}
				else if (_partie.getIndexEquipeCourante() == 1) {
					positionOrigineCarte = _mainEquipe2.getPositionCarteSelectionne(_partie.getEquipeAt(1).getJoueurCourant().getNbCarte());
				}
				else if (_partie.getIndexEquipeCourante() == 2) {
					positionOrigineCarte = _mainEquipe3.getPositionCarteSelectionne(_partie.getEquipeAt(2).getJoueurCourant().getNbCarte());
				}
				Deplacement nouveauDeplacementDeCarte = new Deplacement(carteDiscarte, "DISCARTER", positionOrigineCarte, _pilesCentre.getPositionCartePileDiscarte(), false, false);
				nouveauDeplacementDeCarte.addObserver(this);
				_lstDeplacementsDeCartes.add(nouveauDeplacementDeCarte);
				
				tourSuivant();				
			}
		}
	}
	
	/**
	 * Takes the top discard into the current player's hand when they hold fewer than 7 cards. The
	 * card always travels face up, unlike draws from the draw pile, which are face down for a CPU.
	 */
	private void pigerSurPileDiscarte() {
		ouvrirMainCourante();
		
		if (_partie.joueurCourant().getNbCarte() < 7) {
			Assets.playSound(Assets.clickSound);			
	
			Carte cartePige = _partie.joueurCourantPigeDansPileDiscarte();
	
			if (cartePige != null) {
				// A human's first pick of the turn moves the camera to them and puts them in play.
				if (_entreDeuxTours && !_partie.getJoueurCourant().estCPU()) {
					//deplacer la camera
					if (_camPath != null) {
						_camPath.allerAuPointSuivant();
					}
	
					_entreDeuxTours = false;
				}
				
				cartePige.cacher();
	
				CustomPoint positionDestinationCarte = new CustomPoint(0,0);
				// Destination is the next free slot of the current team's hand, based on its new
				// card count.
				if (_partie.getIndexEquipeCourante() == 0) {
					positionDestinationCarte = _mainEquipe1.getPositionNouvelleCarte(_partie.getEquipeAt(0).getJoueurCourant().getNbCarte());
				}
				else if (_partie.getIndexEquipeCourante() == 1) {
					positionDestinationCarte = _mainEquipe2.getPositionNouvelleCarte(_partie.getEquipeAt(1).getJoueurCourant().getNbCarte());
				}
				else if (_partie.getIndexEquipeCourante() == 2) {
					positionDestinationCarte = _mainEquipe3.getPositionNouvelleCarte(_partie.getEquipeAt(2).getJoueurCourant().getNbCarte());
				}
			
				cartePige.setEnvers(false);
				
				Deplacement nouveauDeplacementDeCarte = new Deplacement(cartePige, "PIGE", _pilesCentre.getPositionCartePileDiscarte(), positionDestinationCarte, true, false);
				nouveauDeplacementDeCarte.addObserver(this);
				_lstDeplacementsDeCartes.add(nouveauDeplacementDeCarte);
			}
			
			// Once the hand is full, or nothing could be picked, the instruction changes to
			// "Jouez".
			if ((_partie.getEquipeCourante().getJoueurCourant().getNbCarte() == 7) || (cartePige == null)) {
				_instructions.setTexteCode("Jouez");
			}
		}
	}

    private void retourScores() {
    	_camPlay.retourScores();
    }
    
	/**
	 * Applies the chosen CPU speed and level, refreshes the coup-fourré reaction time, lets
	 * overlay panels fade again and rebuilds the coup-fourré message. If animation options
	 * changed, the screen restarts on the same Partie ("r/false/true").
	 */
	private void retourOptions() {
        Options.getInstance().setCpuPlaySpeed(_panOptions.getCpuPlaySpeed());
        Options.getInstance().setCpuLvl(_panOptions.getCpuLevel());
        
        if (_ai != null) {
        	_actionCoupFourre.setTempsReaction(_ai.getTempsReactionCoupFourre());
        }
        
        if (_panExtension != null) {
        	_panExtension.setPanneauFade(true);
        }
        
        if (_panFinManche != null) {
        	_panFinManche.setPanneauFade(true);
        }
        
        if (_panFinTutorial != null) {
        	_panFinTutorial.setPanneauFade(true);
        }
        
        initialiserMessageCoupFourre();

        if (_panOptions.animationOptionsChanged()) {
        	_enFadeOut = true;
        	_fadeAction = "r/false/true";
        }
        
        _camPlay.goToMenuFromOptions();
    }

	/**
	 * While the end-of-round panel is visible the game stays paused, so the AI does not resume
	 * behind it.
	 */
	private void continuer() {
        if (!((_panFinManche != null) && _panFinManche.isVisible())) {
        	_enPause = false;
        }
        
        _camPlay.goToGameScreenFromPauseMenu();
    }

	/**
	 * Pausing freezes the AI (see update) and moves the view to the pause menu.
	 */
	private void pauser() {
        _enPause = true;
        
        _camPlay.goToMenuFromGameScreen();
    }

	/**
	 * Opens the current team's hand and tells it whether a CPU holds it.
	 */
	private void ouvrirMainCourante() {
		boolean estCPU = _partie.getJoueurCourant().estCPU();
		
		if (_partie.getIndexEquipeCourante() == 0) {
			_mainEquipe1.setEstCPU(estCPU);
			_mainEquipe1.ouvrir(false);
		}
		else if (_partie.getIndexEquipeCourante() == 1) {
			_mainEquipe2.setEstCPU(estCPU);
			_mainEquipe2.ouvrir(false);
		}
		else if ((_mainEquipe3 != null) && (_partie.getIndexEquipeCourante() == 2)) {
			_mainEquipe3.setEstCPU(estCPU);
			_mainEquipe3.ouvrir(false);
		}
	}

	/**
	 * The tutorial never reports a win to the main menu.
	 */
	private void quitter(boolean pAGagner) {
	   Jukebox.getInstance().jouerChansonDefault();
	   
	   if (_enTutorial) {
		   pAGagner = false;
	   }
	   
	   game.setScreen(new MainMenuScreen(game, pAGagner));
	}

	/**
	 * True only when no overlay panel or coup-fourré prompt is on screen. It gates instructions,
	 * scoring previews and between-turn taps.
	 */
	private boolean panneauxSontDissimiler() {
		return (((_panFinTutorial == null) || !_panFinTutorial.isVisible()) && !_panDebutManche.isVisible() && !_panExtension.isVisible() && ((_panFinManche == null) || !_panFinManche.isVisible()) && !_actionCoupFourre.estVisible());
	}

	/**
	 * When pMemePartie is true, the same Partie is reloaded as a resumed game. Otherwise it is
	 * cloned, with scores reset when pResetScore is true, started, and opened as a new game, so
	 * its starting team is chosen again.
	 */
	private void recommencer(boolean pResetScore, boolean pMemePartie) {
	   if (pMemePartie) {
		   game.setScreen(new MillesBornesScreen(game, _partie, true));
	   }
	   else {
		   Partie nouvellePartie = _partie.clonerPourRecommencer(pResetScore);
		   nouvellePartie.demarrerLaPartie();

		   game.setScreen(new MillesBornesScreen(game, nouvellePartie, false));
	   }
	}
    
    /**
     * True once the current player is in play, meaning they have drawn or entered play directly.
     */
    public boolean enJeu() {
	   return !_entreDeuxTours;
    }
    
	/**
	 * Draws in layers. First the table through the moving camera, then overlay panels through the
	 * moving camera, then fades and the tutorial X button through the static camera, so those stay
	 * fixed on screen.
	 */
	@Override
	public void present(float deltaTime) {
		GLCommon gl = Gdx.gl;
		gl.glClearColor(0, 0, 0, 1);
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		
		_movingCam.update();
		_batcher.setProjectionMatrix(_movingCam.combined);
		
		// The background is opaque, so it is drawn with blending off in its own batch.
		_batcher.disableBlending();
		_batcher.begin();

		//fond
		if (_camPlay.afficheMain()) {
			_batcher.draw(_partie.getGamePack().getBackgroundTextureRegion(), 0, 0, _LARGEUR, _HAUTEUR);
		}
		
		_batcher.end();
		_batcher.enableBlending();
		_batcher.begin();
		
		if (_camPlay.afficheMain()) {
			// Instructions are shown only on a human's turn with no overlay, no AI lock and no
			// tutorial.
			if (!_lockedScreenForAI && panneauxSontDissimiler() && (_tutorial == null) && !_partie.joueurCourant().estCPU()) {
				_instructions.dessiner(_batcher);
			}
			
			// PROGRESSION DETAILLEE
			_progression.dessiner(_batcher, _partie.getEquipes());
			
			// DECKS
			Carte carteDessusPileDiscarte = _partie.getCarteDessusPileDiscarte();
			
			// The piles get the top discard, or null when there is none, plus empty-pile flags and
			// a pile-size indicator from the Partie.
			if (carteDessusPileDiscarte != null) {
				_pilesCentre.dessiner(_batcher, carteDessusPileDiscarte, _partie.pileDiscarteEstVide(), _partie.getGrosseurPileSur10(), _partie.pilePigeEstVide());
			}
			else {
				_pilesCentre.dessiner(_batcher, null, _partie.pileDiscarteEstVide(), _partie.getGrosseurPileSur10(), _partie.pilePigeEstVide());
			}
			
			// Each deck returns whether its scoring preview should appear. All previews are drawn
			// after all decks so they sit on top.
			boolean montrerApercu1 = _deckEquipe1.dessiner(_batcher, _partie.getEquipeAt(0).getCarteStatut(), _partie.getEquipeAt(0).getCarteLimite(), _partie.getEquipeAt(0).getCartesImmunite(), _partie.getEquipeAt(0).getCoupsFourre(), _partie.getEquipeAt(0).getCartesPoints());
			boolean montrerApercu2 = _deckEquipe2.dessiner(_batcher, _partie.getEquipeAt(1).getCarteStatut(), _partie.getEquipeAt(1).getCarteLimite(), _partie.getEquipeAt(1).getCartesImmunite(), _partie.getEquipeAt(1).getCoupsFourre(), _partie.getEquipeAt(1).getCartesPoints());
			if (_partie.getNbEquipes() == 3) {
				boolean montrerApercu3 = _deckEquipe3.dessiner(_batcher, _partie.getEquipeAt(2).getCarteStatut(), _partie.getEquipeAt(2).getCarteLimite(), _partie.getEquipeAt(2).getCartesImmunite(), _partie.getEquipeAt(2).getCoupsFourre(), _partie.getEquipeAt(2).getCartesPoints());
				
				if (montrerApercu3 && panneauxSontDissimiler()) {
					_deckEquipe3.dessinerApercupointage(_batcher, _partie.getEquipeAt(2).getCartesPoints());
				}
			}
			
			if (montrerApercu1 && panneauxSontDissimiler()) {
				_deckEquipe1.dessinerApercupointage(_batcher, _partie.getEquipeAt(0).getCartesPoints());
			}
			if (montrerApercu2 && panneauxSontDissimiler()) {
				_deckEquipe2.dessinerApercupointage(_batcher, _partie.getEquipeAt(1).getCartesPoints());
			}
			
			//MESSAGE COUP-FOURRE
			_messageCoupFourre.dessiner(_batcher);
									
			// MAIN JOUEUR
			_mainEquipe1.dessiner(_batcher, _partie.getEquipeAt(0).getJoueurCourant().getCartes(), (_partie.estSinglePlayer() && !_enTutorial && (_partie.getNbJoueurs() <= 3) && ((_partie.getNbEquipes() != 3) || (_partie.getIndexEquipeDuSeulJoueurHumain() != 1))), _mainImmobileToujoursOuvertSP, joueurCourantEstTroll(0));
			// The third argument is the same expression for every hand: true in a single-player
			// game of at most three players outside the tutorial, unless the human holds the
			// bottom hand of a three-team table.
			_mainEquipe2.dessiner(_batcher, _partie.getEquipeAt(1).getJoueurCourant().getCartes(), (_partie.estSinglePlayer() && !_enTutorial && (_partie.getNbJoueurs() <= 3) && ((_partie.getNbEquipes() != 3) || (_partie.getIndexEquipeDuSeulJoueurHumain() != 1))), _mainImmobileToujoursOuvertSP, joueurCourantEstTroll(1));
			if (_partie.getNbEquipes() == 3) {
				_mainEquipe3.dessiner(_batcher, _partie.getEquipeAt(2).getJoueurCourant().getCartes(), (_partie.estSinglePlayer() && !_enTutorial && (_partie.getNbJoueurs() <= 3) && ((_partie.getNbEquipes() != 3) || (_partie.getIndexEquipeDuSeulJoueurHumain() != 1))), _mainImmobileToujoursOuvertSP, joueurCourantEstTroll(2));
			}

			//DESSIN DES CARTES EN ANIMATION
			for (int compteur=0;compteur<_lstDeplacementsDeCartes.size();compteur++) {
				_lstDeplacementsDeCartes.get(compteur).dessiner(_batcher);
	        }
			
			//ACTION COUP-FOURRE
			if ((_tutorial == null) || _tutorial.estEtapeMontrerActionCoupFourre()) {
				_actionCoupFourre.dessiner(_batcher);
			}
		}
		
		// Pause-menu buttons, skipping the ones that do not exist in the tutorial.
		if (_camPlay.affichePause()) {
			_btnContinuer.dessiner(_batcher);
			
			if (_btnRecommencer != null) {
				_btnRecommencer.dessiner(_batcher);
			}
			
			_btnQuitter.dessiner(_batcher);
			
			_btnOptions.dessiner(_batcher);
			
			if (_btnScores != null) {
				_btnScores.dessiner(_batcher);
			}
		}
		
		if (_camPlay.afficheScore()) {
			_panScores.dessiner(_batcher);
			_btnRetourScores.dessiner(_batcher);
		}
		
		if (_camPlay.afficheOptions()) {
			_panOptions.dessiner(_batcher);
			_btnRetourOptions.dessiner(_batcher);
		}
		
		// The batch is ended here because the current-player animation is drawn outside any
		// begin/end pair.
		_batcher.end();

		//ANIM JOUEUR COURANT
		if ((_animJoueurCourant != null) && _camPlay.afficheMain()) {
			_animJoueurCourant.dessiner(_batcher);
		}
		
		// Overlay layer: panels, tutorial text, the Menu button and the toast, above the table and
		// the animations.
		_movingCam.update();
		_batcher.setProjectionMatrix(_movingCam.combined);
		_batcher.enableBlending();
		_batcher.begin();

		if (_camPlay.afficheMain()) {
			_panExtension.dessiner(_batcher);
			
			if (_panFinManche != null) {
				_panFinManche.dessiner(_batcher);
			}
			
			_panDebutManche.dessiner(_batcher);
			
			if (_panFinTutorial != null) {
				_panFinTutorial.dessiner(_batcher);
			}
			
			if (_tutorial != null) {
				_tutorial.dessiner(_batcher);
			}
			
			// Outside the tutorial, Menu is hidden while the start panel is up. The tutorial's X
			// button is drawn later with the static camera.
			if (!_enTutorial) {
				if (!_panDebutManche.isVisible()) {
					_btnMenu.dessiner(_batcher);
				}
			}
			
			if (_messageErreur != null) {
				_messageErreur.dessiner(_batcher);
			}
		}


		_batcher.end();
		
		// Fades are drawn with the static camera so they cover the screen whatever the moving
		// camera's position.
		_staticCam.update();
		_batcher.setProjectionMatrix(_staticCam.combined);

		if (_fadeIn != null) {
        	_fadeIn.dessiner(_batcher);
        }
		
		_staticCam.update();
		_batcher.setProjectionMatrix(_staticCam.combined);
		_batcher.enableBlending();
		_batcher.begin();

		// ******************** BOUTTON MENU ********************
		if (_enTutorial) {
			if (_camPlay.afficheMain() && !_camPlay.affichePause()) {
				_btnMenu.dessiner(_batcher);
			}
		}

	   //FONDU DE SORTIE
		if (_enFadeOut) {
			_batcher.setColor(0, 0, 0, _indiceFadeOut);
			_batcher.draw(Assets.noir, 0, 0, _LARGEUR, _HAUTEUR);
			_batcher.setColor(1, 1, 1, 1);
		}
	   
	   _batcher.end();
   }
	

	
	/**
	 * True for a CPU named "troll" (any case) in a game of at most three players. The hand uses it
	 * when drawing.
	 */
	private boolean joueurCourantEstTroll(int pIndexEquipe) {
		return ((_partie.getNbJoueurs() <= 3) && _partie.getEquipeAt(pIndexEquipe).getJoueurCourant().estCPU() && _partie.getEquipeAt(pIndexEquipe).getJoueurCourant().getNom().toLowerCase().equals("troll"));
	}

	@Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    /**
     * Only the sprite batch is released here.
     */
    @Override
    public void dispose() {
    	_batcher.dispose();
    }
    
    /**
     * Central event handler. "PIGER_CARTE_PILE_DISCARTE" and "PIGER_CARTE" handle drawing. Codes
     * containing DISCARTER_CARTE, DECK_EQUIPE or PEU_PU_JOUEUR discard, play, or pass the turn.
     * The other branches react to the observable's type: finished card moves, end and start
     * panels, the fade, the coup-fourré prompt and the tutorial.
     */
    @Override
	public void update(Observable obs, Object arg) {
    	//Perform computer action
    	if (arg == "PIGER_CARTE_PILE_DISCARTE") {
			if ((_tutorial == null) || _tutorial.peutPiger() || _partie.joueurCourant().estCPU()) {
				pigerSurPileDiscarte();
			}
		}
    	
    	// First request between turns: a human gets the camera and enters play, and the hand
    	// opens. A later request with a full hand or an empty draw pile becomes a discard for a
    	// human.
    	if (arg == "PIGER_CARTE") {
    		if (_entreDeuxTours) {
				if (!_partie.getJoueurCourant().estCPU()) {
					//deplacer la camera
					if (_camPath != null) {
						_camPath.allerAuPointSuivant();
					}
	
					_entreDeuxTours = false;
				}
				
				ouvrirMainCourante();
			}
    		else if ((_partie.joueurCourant().getNbCarte() == 7) || _partie.pilePigeEstVide()) {
    			if (!_partie.joueurCourant().estCPU()) {
    				discarter(arg,false);
				
    				return;
    			}
			}
    		
    		// The draw itself, allowed for a CPU, outside the tutorial, or when the tutorial
    		// allows drawing.
    		if ((_tutorial == null) || _tutorial.peutPiger() || _partie.joueurCourant().estCPU()) {
	    		
				ouvrirMainCourante();
				
				//on s'assure que le joueur n'a pas pige avant
				if (_partie.joueurCourant().getNbCarte() < 7) {
					//AJOUT DE CARTE A SA MAIN
					int nbFois = 1;
					// Without discard-pile picking, one request refills the hand to 7. With 4
					// cards that means 3 draws.
					if (!Options.getInstance().pigePileDiscarteOn()) {
						nbFois = 7 - _partie.joueurCourant().getNbCarte();
					}
					
					for(int compteur=0;compteur<nbFois;compteur++) {
						Assets.playSound(Assets.clickSound);
						Carte cartePige = _partie.joueurCourantPige();
						
						if (cartePige != null) {
							cartePige.cacher();
							CustomPoint positionDestinationCarte = new CustomPoint(0,0);
							if (_partie.getIndexEquipeCourante() == 0) {
								positionDestinationCarte = _mainEquipe1.getPositionNouvelleCarte(_partie.getEquipeAt(0).getJoueurCourant().getNbCarte());
							}
							else if (_partie.getIndexEquipeCourante() == 1) {
								positionDestinationCarte = _mainEquipe2.getPositionNouvelleCarte(_partie.getEquipeAt(1).getJoueurCourant().getNbCarte());
							}
							else if (_partie.getIndexEquipeCourante() == 2) {
								positionDestinationCarte = _mainEquipe3.getPositionNouvelleCarte(_partie.getEquipeAt(2).getJoueurCourant().getNbCarte());
							}
						
							// CPU draws travel face down and human draws face up.
							cartePige.setEnvers(_partie.getJoueurCourant().estCPU());
							
							Deplacement nouveauDeplacementDeCarte = new Deplacement(cartePige, "PIGE", _pilesCentre.getPositionCartePilePige(), positionDestinationCarte, true, false);
							nouveauDeplacementDeCarte.addObserver(this);
							_lstDeplacementsDeCartes.add(nouveauDeplacementDeCarte);
						}
						
						// When the draw pile empties and the redistribute option is on, the
						// discard pile is put back into the draw pile and the player is told.
						if (_partie.pilePigeEstVide() && Options.getInstance().redistribuerOn()) {
							_partie.redistribuerPileDiscarteDansPilePige();
							_messageErreur.setMessage("PileRedistribue", "", false);
							_messageErreur.start();
						}
						
						// Once the hand is full, or the draw returned nothing, the instruction
						// becomes "Jouez".
						if ((_partie.getEquipeCourante().getJoueurCourant().getNbCarte() == 7) || (cartePige == null)) {
							_instructions.setTexteCode("Jouez");
						}
					}
				}
			}
		}
		else if (arg.toString().contains("DISCARTER_CARTE")) {
    		discarter(arg,false);
    	}
		else if (arg.toString().contains("DECK_EQUIPE")) {
			joueurSurEquipe(obs, arg);
		}
		else if (arg.toString().contains("PEU_PU_JOUEUR")) {
			tourSuivant();
		}
		else if (obs instanceof Deplacement) {
			((Deplacement)obs).getCarte().montrer();
			
			// A card move has finished and its card was made visible again just above. The move
			// type decides which tutorial step, if any, advances.
			String typeDeplacement = ((Deplacement)obs).getTypeDeplacement();
			
			if (typeDeplacement.contains("DEPOT_EQUIPE")) {
				if ((_tutorial != null) && _tutorial.estEtapeFinTourCPU() && !_partie.joueurCourant().estCPU()) {
					_tutorial.etapeSuivante();
				}
				else if ((_tutorial != null) && _tutorial.estEtapeAttendreFinTourJoueur()) {
					_tutorial.etapeSuivante();
				}
			}
			
			if (typeDeplacement.contains("DISCARTER")) {
				if ((_tutorial != null) && _tutorial.estEtapeFinTourCPU() && !_partie.joueurCourant().estCPU()) {
					_tutorial.etapeSuivante();
				}
			}
			
			// A draw that fills a human's hand to 7 advances a tutorial step waiting for a full
			// hand.
			if (typeDeplacement.contains("PIGE")) {
				if ((_tutorial != null) && _tutorial.estChangeOnMainPleine() && !_partie.joueurCourant().estCPU()) {
					if (_partie.getEquipeCourante().getJoueurCourant().getNbCarte() == 7) {
						_tutorial.etapeSuivante();
					}
				}
			}
			
			// Cleanup after an automatic coup fourré waits for the next finished non-safety move.
			// The played safety may then remove the team's status and limit cards, each animated
			// to the discard pile.
			if ((!(((Deplacement)obs).getCarte() instanceof CarteImmunite)) && _enCoupFourre) {
				//gestion counter carte immunite
				if (_partie.verifierSiImmuniteCounter(_carteCoupFourre)) {
					//on doit discarter la carte de statut
					Carte carteARetirer = _partie.removeDerniereCarteStatutEquipeCourante();
					CustomPoint positionOrigineCarte2 = new CustomPoint(0,0);
					if (_partie.getIndexEquipeCourante() == 0) {
						positionOrigineCarte2 = _deckEquipe1.getPositionCartesStatut();
					}
					else if (_partie.getIndexEquipeCourante() == 1) {
						positionOrigineCarte2 = _deckEquipe2.getPositionCartesStatut();
					}
					else if (_partie.getIndexEquipeCourante() == 2) {
						positionOrigineCarte2 = _deckEquipe3.getPositionCartesStatut();
					}
					Deplacement nouveauDeplacementDeCarte2 = new Deplacement(carteARetirer, "DISCARTER", positionOrigineCarte2, _pilesCentre.getPositionCartePileDiscarte(), false, false);
					nouveauDeplacementDeCarte2.addObserver(this);
					_lstDeplacementsDeCartes.add(nouveauDeplacementDeCarte2);
				}
				if (_partie.verifierSiImmuniteCounterLimite(_carteCoupFourre)) {
					//on doit discarter la carte de limite de vitesse
					Carte carteARetirer = _partie.removeDerniereCarteLimiteEquipeCourante();
					CustomPoint positionOrigineCarte3 = new CustomPoint(0,0);
					if (_partie.getIndexEquipeCourante() == 0) {
						positionOrigineCarte3 = _deckEquipe1.getPositionCartesLimite();
					}
					else if (_partie.getIndexEquipeCourante() == 1) {
						positionOrigineCarte3 = _deckEquipe2.getPositionCartesLimite();
					}
					else if (_partie.getIndexEquipeCourante() == 2) {
						positionOrigineCarte3 = _deckEquipe3.getPositionCartesLimite();
					}
					Deplacement nouveauDeplacementDeCarte3 = new Deplacement(carteARetirer, "DISCARTER", positionOrigineCarte3, _pilesCentre.getPositionCartePileDiscarte(), false, false);
					nouveauDeplacementDeCarte3.addObserver(this);
					_lstDeplacementsDeCartes.add(nouveauDeplacementDeCarte3);
				}
				
				_enCoupFourre = false;			
			}
			
			// Cleanup after a human coup fourré runs when that safety's own "COUPFOURRE" move
			// finishes, with the same two checks.
			if (((Deplacement)obs).getTypeDeplacement().contains("COUPFOURRE") && (((Deplacement)obs).getCarte() instanceof CarteImmunite) && _enCoupFourreParJoueurNonCPU) {
				//gestion counter carte immunite
				if (_partie.verifierSiImmuniteCounter(_carteCoupFourre)) {
					//on doit discarter la carte de statut
					Carte carteARetirer = _partie.removeDerniereCarteStatutEquipeCourante();
					CustomPoint positionOrigineCarte2 = new CustomPoint(0,0);
					if (_partie.getIndexEquipeCourante() == 0) {
						positionOrigineCarte2 = _deckEquipe1.getPositionCartesStatut();
					}
					else if (_partie.getIndexEquipeCourante() == 1) {
						positionOrigineCarte2 = _deckEquipe2.getPositionCartesStatut();
					}
					else if (_partie.getIndexEquipeCourante() == 2) {
						positionOrigineCarte2 = _deckEquipe3.getPositionCartesStatut();
					}
					Deplacement nouveauDeplacementDeCarte2 = new Deplacement(carteARetirer, "DISCARTER", positionOrigineCarte2, _pilesCentre.getPositionCartePileDiscarte(), false, false);
					nouveauDeplacementDeCarte2.addObserver(this);
					_lstDeplacementsDeCartes.add(nouveauDeplacementDeCarte2);
				}
				if (_partie.verifierSiImmuniteCounterLimite(_carteCoupFourre)) {
					//on doit discarter la carte de limite de vitesse
					Carte carteARetirer = _partie.removeDerniereCarteLimiteEquipeCourante();
					CustomPoint positionOrigineCarte3 = new CustomPoint(0,0);
					if (_partie.getIndexEquipeCourante() == 0) {
						positionOrigineCarte3 = _deckEquipe1.getPositionCartesLimite();
					}
					else if (_partie.getIndexEquipeCourante() == 1) {
						positionOrigineCarte3 = _deckEquipe2.getPositionCartesLimite();
					}
					else if (_partie.getIndexEquipeCourante() == 2) {
						positionOrigineCarte3 = _deckEquipe3.getPositionCartesLimite();
					}
					Deplacement nouveauDeplacementDeCarte3 = new Deplacement(carteARetirer, "DISCARTER", positionOrigineCarte3, _pilesCentre.getPositionCartePileDiscarte(), false, false);
					nouveauDeplacementDeCarte3.addObserver(this);
					_lstDeplacementsDeCartes.add(nouveauDeplacementDeCarte3);
				}
				
				_enCoupFourreParJoueurNonCPU = false;
			}
			
			// The finished move leaves the list, which stops its updates and drawing.
			_lstDeplacementsDeCartes.remove(obs);
		}
		else if ((obs instanceof PanneauFinManche) && arg.equals("MANCHE_SUIVANTE")) {
			// "MANCHE_SUIVANTE": if a team has won the whole game, the save is deleted and the
			// screen fades out to the menu. Otherwise it fades into the next round.
			Equipe equipeRemporteGameGlobale = _partie.atteintVictoire5000();

            if (equipeRemporteGameGlobale != null) {
            	// It counts as a win only in single player when the winning team includes the
            	// human.
            	boolean aGagner = _partie.estSinglePlayer() && equipeRemporteGameGlobale.contientJoueurNonCPU();
            	
            	SavedGame.getInstance().supprimer();
            	
            	_enFadeOut = true;
				_fadeAction = "q/" + aGagner;
            }
            else {
            	_enFadeOut = true;
				_fadeAction = "m";
            }
        } 
        else if ((obs instanceof PanneauFinManche) && arg.equals("VOIR_SCORES")) {
        	// The end panel opens the scores view. false is passed here, while the pause menu
        	// passes true.
        	_camPlay.goToScores(false);
        } 
        else if ((obs instanceof Fade) && arg.equals(Fade._FADE_IN_TERMINER)) {
            // The finished fade-in is dropped, so update and present skip it.
            _fadeIn = null;
        } 
        else if ((obs instanceof ObjetActionCoupFourre) && arg.equals("TOUCHE")) {
            // Accepted coup fourré: turns jump to the holder, the safety is played on the stored
            // deck, and it is counted both for the team and in the single-player tally.
            passerToursJusquaJoueur();
            
            HautParleur.jouerSon(_carteCoupFourre.getId());
            
            _partie.jouerCarteSurEquipe(_indexEquipeCoupFourre, _carteCoupFourre);

            jouerCarteSurEquipe(_indexEquipeCoupFourre, _carteCoupFourre, "COUPFOURRE", false);

            if (_tutorial != null) {
            	_tutorial.etapeSuivante();
            }
            
            _messageCoupFourre.start();
            _partie.ajouterCoupFourre(_indexEquipeCoupFourre);
            _partie._nbCoupFourreSinglePlayer++;
        } 
        else if ((obs instanceof ObjetActionCoupFourre) && arg.equals("EXPIRE")) {
        	// The prompt expired: the turn passes and the AI is told to draw at once.
        	tourSuivant();
        	_ai.pigeImmediate();
        } 
        else if ((obs instanceof Tutorial) && arg.equals("TOURSUIVANT")) {
        	tourSuivant();
        } 
        else if ((obs instanceof Tutorial) && arg.equals("FIN")) {
        	// The script is over. Its drawing and input stop because _tutorial is null, and the
        	// end panel takes over.
        	_tutorial = null;
        	
        	_panFinTutorial = new PanneauFinTutorial(true);
        	_panFinTutorial.addObserver(this);
        } 
        else if ((obs instanceof PanneauFinTutorial) && arg.equals("NEXTROUND")) {
        	// "Next round" from the tutorial starts a fresh game built from the tutorial Partie
        	// without resetting scores.
        	recommencer(false, false);
        } 
        else if ((obs instanceof PanneauFinTutorial) && arg.equals("EXIT")) {
        	// Leaving the tutorial fades to the menu. quitter still forces the win flag to false.
        	boolean aGagner = _partie.estSinglePlayer() && _partie.mancheRemporterParJoueurSinglePlayer();
        	
        	_enFadeOut = true;
        	_fadeAction = "q/" + aGagner;
        } 
        else if ((obs instanceof PanneauDebutManche) && arg.equals("DEBUT_COURSE")) {
        	// The human's hand opens with its start animation, chosen by seat. A human in the
        	// bottom hand of three teams has no case here.
        	if ((_partie.getIndexEquipeDuSeulJoueurHumain() == 0) && (_partie.getNbEquipes() <= 3) && (_partie.getNbJoueurs() <= 3)) {
    			//le joueur est humain et a gauche
				_mainEquipe1.ouvrir(true);
			}
			else if ((_partie.getIndexEquipeDuSeulJoueurHumain() == 2) && (_partie.getNbEquipes() == 3) && (_partie.getNbJoueurs() <= 3)) {
    			//le joueur est humain et a droite
				_mainEquipe3.ouvrir(true);
			}
			else if ((_partie.getIndexEquipeDuSeulJoueurHumain() == 1) && (_partie.getNbEquipes() == 2) && (_partie.getNbJoueurs() <= 3)) {
    			//le joueur est humain et a droite
				_mainEquipe2.ouvrir(true);
			}
        	
        	if (_camPath != null) {
				_camPath.setDestinationUneFois();
			}
            
        	debuterManche();
        }
	}
	
    /**
     * A hand closes in the tutorial, with more than three players, in multiplayer, or when its
     * team has no human. Otherwise the human's hand stays open and gets setShadowOn instead.
     */
    private void fermerMains() {
		if (_enTutorial || (_partie.getNbJoueurs() > 3) || !_partie.estSinglePlayer() || (_partie.estSinglePlayer() && !_partie.getEquipeAt(0).contientJoueurNonCPU())) {
			_mainEquipe1.ferme();
		}
		else {
			_mainEquipe1.setShadowOn();
		}
		
		if (_enTutorial || (_partie.getNbJoueurs() > 3) || !_partie.estSinglePlayer() || (_partie.estSinglePlayer() && !_partie.getEquipeAt(1).contientJoueurNonCPU())) {
			_mainEquipe2.ferme();
		}
		else {
			_mainEquipe2.setShadowOn();
		}
		
		if (_mainEquipe3 != null) {
			if (_enTutorial || (_partie.getNbJoueurs() > 3) || !_partie.estSinglePlayer() || (_partie.estSinglePlayer() && !_partie.getEquipeAt(2).contientJoueurNonCPU())) {
				_mainEquipe3.ferme();
			}
			else {
				_mainEquipe3.setShadowOn();
			}
		}
	}

	/**
	 * Starts play for the round: the round music is set, and a CPU opener starts the AI, skips one
	 * camera point and locks the screen. A human opener facing an empty draw pile enters play
	 * directly.
	 */
	private void debuterManche() {
		System.out.println("debuter manche");
    	Jukebox.getInstance().setChansonSuivante(new Chanson("data/sound/WhiskeyontheMississippi.mp3", 195), true, true);
		
    	// _ai exists whenever a CPU plays (see the constructor), so a CPU current player is safe
    	// here.
    	if (_partie.getJoueurCourant().estCPU() && !_ai.enJeu()) {
			_ai.jouer(_elapsedTime);
			
			if (_camPath != null) {
				_camPath.sauterPointSuivant();
			}

			_lockedScreenForAI = true;
			
			ouvrirMainCourante();
		}
		else {
			_lockedScreenForAI = false;

			if (_partie.pilePigeEstVide() && !_partie.joueurCourant().estCPU()) {
				ouvrirMainCourante();

				_entreDeuxTours = false;
			}
		}
		
		// Highlights the current team on the progress track.
		_progression.updateAutoProeminente(_partie.getIndexEquipeCourante());
	}
	
	/**
	 * Advances the turn order until the coup-fourré holder is current, skipping one camera point
	 * per step. This requires the holder to be reachable in the turn order, or the loop does not
	 * end. It then sets up their turn like tourSuivant, without the end-of-round checks.
	 */
	private void passerToursJusquaJoueur() {
		while(!_joueurAvecSafetyPourCoupFourre.equals(_partie.tourSuivant())) {
			if (_camPath != null) {
				_camPath.sauterPointSuivant();
			}
		}

		deselectionCarteMainJoueurs();

		if (_camPath != null) {
			_camPath.allerAuPointNeutre(false);
		}

		//diminuer la taille des mains
		fermerMains();

		_entreDeuxTours = true;

		deselectionCarteMainJoueurs();

		afficherJoueurCourant();
		
		// With an empty draw pile there is nothing to draw, so a human holder goes straight into
		// play.
		if (_partie.pilePigeEstVide()) {
			_instructions.setTexteCode("Jouez");
			
			if (!_partie.getEquipeCourante().getJoueurCourant().estCPU()) {
				//deplacer la camera
				if (_camPath != null) {
					_camPath.allerAuPointSuivant();
				}
				
				_entreDeuxTours = false;
				
				ouvrirMainCourante();
			}
		}
		else {
			_instructions.setTexteCode("Pigez");
		}

		// A CPU holder takes over at once and locks the screen.
		if (_partie.getEquipeCourante().getJoueurCourant().estCPU() && !_ai.enJeu()) {
			_ai.jouer(_elapsedTime);

			if (_camPath != null) {
				_camPath.sauterPointSuivant();
			}

			_lockedScreenForAI = true;

			ouvrirMainCourante();
		}
		else {
			_lockedScreenForAI = false;
		}

		_progression.updateAutoProeminente(_partie.getIndexEquipeCourante());
	}
	
	/**
	 * Animates a card from the current team's hand to its slot on the target deck. The slot
	 * depends on the card and on the deck.
	 */
	private void jouerCarteSurEquipe(int pIndexEquipeDuDeck, Carte pCarteAJoueur, String pCodeDeplacement, boolean pEstFinDrag)  {
		CustomPoint positionDestinationCarte = new CustomPoint(0,0);
		if (pIndexEquipeDuDeck == 0) {
			positionDestinationCarte = _deckEquipe1.getPositionCarteAJouer(pCarteAJoueur);
		}
		else if (pIndexEquipeDuDeck == 1) {
			positionDestinationCarte = _deckEquipe2.getPositionCarteAJouer(pCarteAJoueur);
		}
		else if (pIndexEquipeDuDeck == 2) {
			positionDestinationCarte = _deckEquipe3.getPositionCarteAJouer(pCarteAJoueur);
		}

		// A card released by a drag starts off-screen. The drag flag is also passed to
		// Deplacement.
		CustomPoint positionOrigineCarte = new CustomPoint(-150,-150);//position hors-ecran
		if (!pEstFinDrag) {
			if (_partie.getIndexEquipeCourante() == 0) {
				positionOrigineCarte = _mainEquipe1.getPositionCarteSelectionne(_partie.getEquipeAt(0).getJoueurCourant().getNbCarte());
			}
			else if (_partie.getIndexEquipeCourante() == 1) {
				positionOrigineCarte = _mainEquipe2.getPositionCarteSelectionne(_partie.getEquipeAt(1).getJoueurCourant().getNbCarte());
			}
			else if (_partie.getIndexEquipeCourante() == 2) {
				positionOrigineCarte = _mainEquipe3.getPositionCarteSelectionne(_partie.getEquipeAt(2).getJoueurCourant().getNbCarte());
			}
		}

		Deplacement nouveauDeplacementDeCarte = new Deplacement(pCarteAJoueur, pCodeDeplacement, positionOrigineCarte, positionDestinationCarte, false, pEstFinDrag);
		nouveauDeplacementDeCarte.addObserver(this);
		_lstDeplacementsDeCartes.add(nouveauDeplacementDeCarte);
	}
	
	/**
	 * After a card ends a turn, atteintVictoire700 is checked first: a CPU decides on the
	 * extension itself, and a human gets the yes/no panel. Otherwise reaching 1000 ends the round,
	 * and any other case passes the turn.
	 */
	private void finTour() {
		if (_partie.atteintVictoire700()) {
			// _ai exists because the current player is a CPU. The extension message names that
			// player.
			if (_partie.getJoueurCourant().estCPU()) {
				boolean aiVeutExtension = _ai.faireExtension();

				if (aiVeutExtension) {
					// incrementer les bornes a 1000
					_partie.augmenterBornesAAtteindreA1000();

					// on met a jour la progression
					_progression.mettreAJourObjectif(_partie.getBornesAAtteindre());
					
					_messageErreur.setMessage("CPUExten", _partie.getJoueurCourant().getNom(), false);
					_messageErreur.start();

					// au prochain tour
					tourSuivant();
				}
				else {
					//partie terminee
					victoire(); 
				}
			}
			else {
				// The human's decision panel appears with hands closed and play back in the
				// between-turns state, so no other touches act on the table.
				if (_camPath != null) {
					_camPath.allerAuPointNeutre(false);
				}

				// diminuer la taille des mains
				fermerMains();

				_entreDeuxTours = true;

				deselectionCarteMainJoueurs();

				_panExtension.montrer();
			}
		}
		else if (_partie.atteintVictoire1000()) {
			//partie terminee
			victoire();
		}
		else {
			// No target reached: normal turn change.
			tourSuivant();
		}
	}

	/**
	 * Ends the round. The game pauses, scores accumulate into the scores panel, music depends on
	 * whether the single human won, hands close and the end panel is built. The save is deleted at
	 * the end.
	 */
	private void victoire() {
		_enPause = true;
		_partie.cumulerScore();
		_panScores.ajouterBtnManche();
		_panScores.mettreAJour(_partie);

		if (_partie.mancheRemporterParJoueurSinglePlayer()) {
			Jukebox.getInstance().setChansonSuivante(new Chanson("data/sound/GollyGee.mp3", 33), true, false);
		}
		else {
			Jukebox.getInstance().setChansonSuivante(new Chanson("data/sound/Texas.mp3", 33), true, false);
		}
		
		if (_camPath != null) {
			_camPath.allerAuPointNeutre(true);		
		}
		
		// on referme
		_mainEquipe1.ferme();
		_mainEquipe2.ferme();
		if (_mainEquipe3 != null) {
			_mainEquipe3.ferme();
		}

		_entreDeuxTours = true;
		
		deselectionCarteMainJoueurs();

		// si la partie est terminer
        if (_partie.atteintVictoire5000() != null) {
        	// A team reached the overall target: the game is finalised and the panel shows the
        	// global winner and its end-of-game state.
        	_partie.finGlobalePartie();
			_panFinManche = new PanneauFinManche(700, 360, false, _partie.getTexturesVoitures(), _partie.getIndexEquipeGagnanteGlobale(), _partie.atteintVictoire5000() != null, _partie.getRound());
			_panFinManche.finPartie();
        }
		else {
			_panFinManche = new PanneauFinManche(700, 360, false, _partie.getTexturesVoitures(), _partie.getIndexEquipeGagnante(), _partie.atteintVictoire5000() != null, _partie.getRound());
		}

		_panFinManche.addObserver(this);
		_panFinManche.updateScores(_partie);

		// In the tutorial the panel is built but not shown.
		if (_tutorial == null) {
			_panFinManche.montrer();
		}
		
		_progression.reduireTousLesAutos();
		
		SavedGame.getInstance().supprimer();
	}

	/**
	 * Moves play to the next player and prepares their turn: warnings, camera, hands, instruction
	 * text, and the AI for a CPU. Outside the tutorial the Partie is saved after each turn.
	 */
	private void tourSuivant() {
		_partie.tourSuivant();
		
		deselectionCarteMainJoueurs();
        
        boolean estVictoireParFinPilePige = false;
        
        if (_partie.mainJoueurCourantEstVide() && !_partie.mainsToutesVides()) {
        	if (_camPath != null) {
				_camPath.sauterPointSuivant();
			}

        	// Players with empty hands are skipped, each costing one camera point. The recursion
        	// stops within one lap of the players, because the check below requires at least one
        	// hand that is not empty. The nested call sets up the turn, so this call ends here.
        	tourSuivant();
        	return;
        }
        else if (_partie.mainsToutesVides()) {
        	// All hands are empty, so the round ends. The flag keeps the code below from setting
        	// instructions or starting the AI.
        	victoire();
        	estVictoireParFinPilePige = true;
        }
        
        
        
        _progression.updateAutoProeminente(_partie.getIndexEquipeCourante());

		if (!_enTutorial) {
			// Without redistribution, the empty-pile warning is shown once per round. The
			// nearly-empty warning is shown on every turn where it applies.
			if (_partie.pilePigeEstVide() && !_messagePileVideMontrer && !Options.getInstance().redistribuerOn()) {
				_messageErreur.setMessage("PileVide", "", false);
				_messageErreur.start();
				_messagePileVideMontrer = true;
			}
			if (_partie.pilePigeEstPresqueVide() && !Options.getInstance().redistribuerOn()) {
				_messageErreur.setMessage("PilePresqueVide", "", false);
				_messageErreur.start();
			}
		}
        
        if (_camPath != null) {
			_camPath.allerAuPointNeutre(false);
		}
		
		//diminuer la taille des mains
		fermerMains();
		
		_entreDeuxTours = true;
		
		deselectionCarteMainJoueurs();
		
		afficherJoueurCourant();
		
		if (!estVictoireParFinPilePige) {
			// In single player with at most three players and an empty draw pile, a human enters
			// play at once, since there is nothing to draw.
			if (_partie.pilePigeEstVide() && _partie.estSinglePlayer() && (_partie.getNbJoueurs() <= 3)) {
				_instructions.setTexteCode("Jouez");
				
				if (!_partie.getJoueurCourant().estCPU()) {
					//deplacer la camera
					if (_camPath != null) {
						_camPath.allerAuPointSuivant();
					}
					
					_entreDeuxTours = false;

					ouvrirMainCourante();
				}
			}
			else if (_partie.pilePigeEstVide()) {
				// With more players, an empty pile gets its own instruction code and the normal
				// between-turns flow.
				_instructions.setTexteCode("PigezVide");
			}
			else {
				_instructions.setTexteCode("Pigez");
			}
		}
		
		// A CPU starts its turn and one camera point is skipped for it. The screen is locked until
		// a later turn clears the lock.
		if (_partie.getEquipeCourante().getJoueurCourant().estCPU() && !_ai.enJeu() && !estVictoireParFinPilePige) {
			_ai.jouer(_elapsedTime);
			
			if (_camPath != null) {
				_camPath.sauterPointSuivant();
			}

			_lockedScreenForAI = true;
			
			if (!estVictoireParFinPilePige) {
				ouvrirMainCourante();
			}
		}
		else {
			_lockedScreenForAI = false;
		}

		// The saved game tracks every turn outside the tutorial, so a resume starts at the current
		// team.
		if (!_enTutorial) {
			SavedGame.getInstance().setPartie(_partie);
		}
	}
	
	/**
	 * Only existing hands are cleared. The third is touched only with three teams.
	 */
	private void deselectionCarteMainJoueurs() {
		_mainEquipe1.deselectionnerCarte();
		_mainEquipe2.deselectionnerCarte();
		if (_partie.getNbEquipes() == 3) {
			_mainEquipe3.deselectionnerCarte();
		}
	}
	
	/**
	 * Reads the selection from the current team's hand. It returns -1 when that hand does not
	 * exist, for example team index 2 in a two-team game.
	 */
	private int getIndexSelectionDeckJoueurCourant() {
		return _partie.getIndexEquipeCourante() == 0 ? _mainEquipe1.getIndexSelection() : _partie.getIndexEquipeCourante() == 1 ? _mainEquipe2.getIndexSelection() : ((_partie.getNbEquipes() == 3) && (_partie.getIndexEquipeCourante() == 2)) ? _mainEquipe3.getIndexSelection() : -1;
	}

	/**
	 * Shows the current player's name in their team colour. The animation object is created once
	 * and reused, and its camera is registered with the path on every call.
	 */
	private void afficherJoueurCourant() {
		String nomJoueurCourant = _partie.getEquipeCourante().getJoueurCourant().getNom();
		int indexCouleurJoueurCourant = _partie.getEquipeCourante().getCouleurEquipe();
		
		if (_animJoueurCourant == null) {
			_animJoueurCourant = new AnimationTexteJoueurCourant(nomJoueurCourant, indexCouleurJoueurCourant);
		}
		else {
			_animJoueurCourant.setNom(nomJoueurCourant, indexCouleurJoueurCourant);
			_animJoueurCourant.restart();
		}

		// Three-team tables place the name lower, at y=405.
		if (_partie.getNbEquipes() == 3) {
			_animJoueurCourant.setPositionTexteY(405);
		}
		
		if (_camPath != null) {
			_camPath.ajouterCamera(_animJoueurCourant.getCamera());
		}
	}

	/**
	 * Back-button handling. The checks are separate ifs, not else-ifs, so a view reached by the
	 * first step is also handled if _camPlay already reports it.
	 */
	public void precedent() {
        if (_camPlay.afficheMain()) {
        	pauser();
        } 
        else if (_camPlay.affichePause()) {
        	continuer();
        }
        
        if (_camPlay.afficheOptions()) {
        	retourOptions();
        }
        
        if (_camPlay.afficheScore()) {
        	retourScores();
        }
    }
}
